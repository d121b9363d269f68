package ru.renlero.uikit.widgets

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The large icon button with the icon in the given colour.
 */
@Composable
fun AppIconButtonL(
    modifier: Modifier = Modifier,
    color: Color,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    AppIconButton(
        modifier = modifier,
        type = AppIconButtonType.Large,
        icon = icon,
        tint = color,
        onClick = onClick,
    )
}
