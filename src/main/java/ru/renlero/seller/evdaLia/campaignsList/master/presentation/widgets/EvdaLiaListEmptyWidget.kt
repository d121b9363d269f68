/*
 * Shows a centred empty-state message: a bold title with a smaller description below it, both read
 * from string resources.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun EvdaLiaListEmptyWidget(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.adv_campaigns_empty_stub_title),
            style = OzonTheme.typography.bodyXLBold,
            textAlign = TextAlign.Center,
        )
        Text(
            text = stringResource(R.string.adv_campaigns_empty_stub_description),
            style = OzonTheme.typography.bodyM,
            modifier = Modifier.padding(top = 12.dp),
            textAlign = TextAlign.Center,
        )
    }
}

@Preview
@Composable
private fun EvdaLiaListEmptyWidgetPreview() = OzonTheme {
    // Rendered with the default empty Modifier.
    EvdaLiaListEmptyWidget()
}
