/*
 * Shows a promo's period: a caption-style title from string resources sits above the caller's
 * text, which uses body style recoloured to the theme's primary text colour. The caller's modifier
 * is applied only to the outer Column, so the caller controls placement and size.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoPeriodWidget(
    text: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(id = R.string.promo_period_title),
            style = OzonTheme.typography.caption,
        )
        // A new Modifier is used here instead of the parameter, so the caller's padding or width
        // is not applied a second time to the inner text.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = text,
            style = OzonTheme.typography.body.copy(color = OzonTheme.colors.textPrimary),
        )
    }
}

@Preview
@Composable
fun PromoPeriodPreview() {
    OzonTheme {
        PromoPeriodWidget(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = "29 апреля — 15 мая",
        )
    }
}
