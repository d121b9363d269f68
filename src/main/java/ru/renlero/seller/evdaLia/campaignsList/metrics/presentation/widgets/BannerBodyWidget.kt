/*
 * Frames each metrics banner: a Column of fixed height, taken from a dimension resource, with the
 * primary background and 16dp inner padding, stacking the caller's content from the top-left.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun BannerBodyWidget(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Height is set before background and padding, so the colour fills the full fixed height. The
    // disabled no-op clickable is applied last, so it covers only the padded inner area.
    Column(
        modifier = modifier
            .height(dimensionResource(R.dimen.adv_campaign_metrics_banner_height))
            .background(OzonTheme.colors.ozBgPrimary)
            .padding(16.dp)
            .clickable(enabled = false, onClick = {}),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Runs inside the Column, so whatever children the caller emits stack vertically.
        content()
    }
}
