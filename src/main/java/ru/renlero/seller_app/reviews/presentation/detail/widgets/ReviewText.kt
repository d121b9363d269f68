/*
 * Shows a titled block of review content, with a heading taken from a string resource above a body
 * of free text, both drawn in the theme's primary text color.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReviewText(@StringRes textRes: Int, text: String, modifier: Modifier) {
    // The caller's modifier places and sizes the whole column, not the individual texts.
    Column(modifier = modifier) {
        // The heading is looked up by resource id, so callers pass an id rather than a resolved
        // string.
        Text(
            text = stringResource(id = textRes),
            style = OzonTheme.typography.title,
            color = OzonTheme.colors.textPrimary
        )
        // A fresh Modifier is used here, so only the 8 dp top gap separates body from heading.
        Text(
            text = text,
            modifier = Modifier.padding(top = 8.dp),
            style = OzonTheme.typography.body,
            color = OzonTheme.colors.textPrimary
        )
    }
}
