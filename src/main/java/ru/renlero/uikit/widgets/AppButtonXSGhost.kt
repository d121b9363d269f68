package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.icons.AppIcon

/**
 * The extra-small ghost button of a top bar: the small icon button on no background.
 */
@Composable
fun AppButtonXSGhost(
    icon: AppIcon,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    AppIconButton(
        modifier = modifier,
        type = AppIconButtonType.Small,
        icon = icon.drawableRes,
        background = Color.Transparent,
        onClick = onClick,
    )
}
