/*
 * Holds a supply badge's title and colours. The badge and text colours both default to the same
 * fixed yellow.
 */
package ru.renlero.seller.supplies.list.master.presentation.model

import androidx.compose.ui.graphics.ArgbColors
import app.core.time.ColorSpec
import app.core.time.UiText

data class SuppliesBadgeVO(
    val title: UiText = UiText.EMPTY,
    val badgeColor: ColorSpec = ColorSpec.FixedColor(ArgbColors.Yellow.toInt()),
    val textColor: ColorSpec = ColorSpec.FixedColor(ArgbColors.Yellow.toInt()),
)
