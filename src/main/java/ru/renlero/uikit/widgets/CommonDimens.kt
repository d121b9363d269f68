package ru.renlero.uikit.widgets

import androidx.compose.ui.unit.dp

/** Spacing of the kit's disclaimers, used where several stand in one column. */
object CommonDimens {
    val DISCLAIMER_DEFAULT_HORIZONTAL_MARGIN = 16.dp
    val DISCLAIMER_DEFAULT_VERTICAL_MARGIN = 8.dp
    val DISCLAIMER_DEFAULT_COMMON_PADDING = 8.dp
}
