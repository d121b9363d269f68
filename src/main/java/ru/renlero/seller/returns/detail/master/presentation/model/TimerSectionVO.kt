/*
 * Pairs remaining-time text with the colour to draw it in.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

import app.core.time.ColorSpec
import app.core.time.UiText

data class TimerSectionVO(
    val timeLeft: UiText,
    val textColor: ColorSpec,
)
