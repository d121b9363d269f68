/*
 * Draws one characteristic: its name as a secondary caption, then its values joined with ", " and
 * passed to HtmlText, then an optional divider.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import model.Characteristic
import ru.renlero.seller_app.core.ui.compose.widget.HtmlText
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ShowItem(
    item: Characteristic,
    showDivider: Boolean
){
    Text(
        text = item.name,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        style = OzonTheme.typography.caption,
        color = OzonTheme.colors.textSecondary
    )
    HtmlText(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
        text = item.values.joinToString()
    )
    // The caller sets the flag so the last visible row in a list has no divider; the 16 dp start
    // indent matches the horizontal text padding.
    if(showDivider){
        Divider(
            modifier = Modifier,
            color = OzonTheme.colors.divider,
            startIndent = 16.dp
        )
    }
}
