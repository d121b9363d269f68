package ru.renlero.uikit.widgets

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * 1dp separator line in the theme's separator colour; startIndent leaves a gap before it, as under
 * a list item's text.
 */
@Composable
fun AppDivider(
    startIndent: Dp = 0.dp,
    modifier: Modifier = Modifier,
) {
    Divider(
        modifier = modifier,
        color = OzonTheme.colors.ozSeparator,
        thickness = 1.dp,
        startIndent = startIndent,
    )
}
