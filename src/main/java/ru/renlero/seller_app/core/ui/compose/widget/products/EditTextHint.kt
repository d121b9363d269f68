/*
 * Shows a hint, loaded by string resource id, in the theme's secondary text color and bodyM
 * typography; its placement and size come only from the modifier the caller passes.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun EditTextHint(
    modifier: Modifier = Modifier,
    @StringRes hint: Int
) {
    Text(
        modifier = modifier,
        text = stringResource(id = hint),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )
}
