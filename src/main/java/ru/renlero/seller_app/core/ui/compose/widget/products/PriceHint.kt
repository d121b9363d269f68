/*
 * Shows a hint, loaded by string resource id, in secondary color and bodyM. Unlike EditTextHint it
 * takes no modifier, so its 28dp side insets and 4dp top padding are fixed.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PriceHint(
    @StringRes hintRes: Int
) {
    Text(
        modifier = Modifier.padding(start = 28.dp, top = 4.dp, end = 28.dp),
        text = stringResource(id = hintRes),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyM
    )
}
