package ru.renlero.uikit.widgets

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Diameter of an Avatar, from the extra small 24dp list avatar to the 64dp profile one.
 */
enum class AvatarSize {
    XS,
    S,
    M,
    L;

    fun toDp(): Dp = when (this) {
        XS -> 24.dp
        S -> 32.dp
        M -> 40.dp
        L -> 64.dp
    }
}
