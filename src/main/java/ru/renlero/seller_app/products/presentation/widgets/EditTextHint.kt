/*
 * Shows a string resource as hint text, using the theme's hint colour and hint typography.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.uikit.theme.AppTheme

@Composable
fun EditTextHint(
    modifier: Modifier = Modifier,
    @StringRes id: Int
) {
    // The caller's modifier is passed through unchanged.
    Text(
        text = stringResource(id),
        modifier = modifier,
        color = AppTheme.colors.hintColor(),
        style = AppTheme.typography.hint
    )
}
