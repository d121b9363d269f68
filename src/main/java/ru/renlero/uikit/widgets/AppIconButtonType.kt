package ru.renlero.uikit.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of an AppIconButton: the small 32dp one and the large 48dp one, matching the heights of
 * the S and L buttons.
 */
enum class AppIconButtonType(val size: Dp) {
    Small(32.dp),
    Large(48.dp),
}
