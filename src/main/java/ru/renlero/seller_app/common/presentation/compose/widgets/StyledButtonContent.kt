/*
 * Holds a composable lambda drawing one NORMAL-style StyledButton with a bare Modifier and a
 * literal integer labelResId.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

internal val styledButtonContent = @Composable {
    // Colors and text style are read from the theme during composition.
    StyledButton(
        modifier = Modifier,
        style = StyledButtonStyle.NORMAL,
        contentColor = OzonTheme.colors.primary,
        textStyle = OzonTheme.typography.button,
        labelColor = OzonTheme.colors.onPrimary,
        labelResId = 222,
        onClick = {}
    )
}
