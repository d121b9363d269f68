/*
 * Shows a full-screen empty state for when there are no products: a centred column with an
 * illustration, a bold title and a description, plus a full-width button pinned to the bottom. The
 * button is the only interactive part and reports taps through onAction as
 * EvdaLiaListEvent.OnSearchClick, so the caller's event handler decides what follows; the widget
 * keeps no state of its own.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource

import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun NoProductsError(onAction: (EvdaLiaListEvent) -> Unit) {
    // Box stacks the column and the button in one full-size area, and each child is placed by its
    // own align.
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Centred on the whole Box rather than on the space above the button, so the two are
        // positioned independently.
        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // contentDescription is null, which marks the image as decorative for accessibility
            // services.
            Image(
                painter = painterResource(id = R.drawable.ic_adv_campaigns_no_products_stub),
                contentDescription = null,
            )
            // The 32dp side padding keeps wrapped, centred text away from the screen edges, and
            // the 8dp top padding separates it from the image.
            Text(
                text = stringResource(id = R.string.adv_campaigns_products_empty_stub_title),
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 8.dp,
                    end = 32.dp,
                ),
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyXLBold,
            )
            // The 12dp top padding sets the gap below the title.
            Text(
                text = stringResource(id = R.string.adv_campaigns_products_empty_stub_description),
                modifier = Modifier.padding(
                    start = 32.dp,
                    top = 12.dp,
                    end = 32.dp,
                ),
                textAlign = TextAlign.Center,
                style = OzonTheme.typography.bodyM,
            )
        }
        // Padding comes before fillMaxWidth, so the button spans the full width minus 16dp on each
        // side.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .align(Alignment.BottomCenter),
            text = stringResource(id = R.string.adv_campaigns_route_products_button_text),
            onClick = { onAction(EvdaLiaListEvent.OnSearchClick) },
        )
    }
}
