package ru.renlero.seller.supplies.list.master.presentation.model

import androidx.compose.ui.graphics.t_2
import app.core.time.ColorSpec
import app.core.time.UiText

/**
 * Both colors default to the same value; pass them explicitly for contrast.
 */
data class SuppliesBadgeVO(
    val title: UiText = UiText.EMPTY,
    val badgeColor: ColorSpec = ColorSpec.FixedColor(t_2.i.toInt()),
    val textColor: ColorSpec = ColorSpec.FixedColor(t_2.i.toInt()),
)
