/*
 * Draws one advertising campaign card as a vertical stack: a status chip, a title, a row with the
 * id and an optional product count, then the payment type and four metric lines. AlnoNorItemWidget
 * lays out the card and sends the click event. CampaignMetrics only formats values from AdvMetrics
 * and PaymentMethodTypeVO into string resources. No state is kept, so each recomposition reads the
 * item again.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import adv.campaign.AlnoNorItem
import adv.campaign.AdvMetrics

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ButtonSizeStyle
import ru.renlero.uikit.widgets.ChipWithText

/**
 * One campaign card. A tap anywhere on it sends OnAlnoNorClicked carrying the whole item.
 */
@Composable
fun AlnoNorItemWidget(
    modifier: Modifier = Modifier,
    item: AlnoNorItem,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    // The card's Column starts from a fresh Modifier, and the modifier parameter is applied to the
    // id row instead. Background and clickable come before padding, so the fill and tap area
    // include the 16dp insets. There is no end padding, so text can run to the right edge.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
            .fillMaxWidth()
            .clickable {  onAction(EvdaLiaListEvent.OnAlnoNorClicked(item)) }
            .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Campaign status
        ChipWithText(
            sizeStyle = ButtonSizeStyle.SmallStyle,
            labelText = stringResource(item.status.labelResId),
            textColor = colorResource(item.status.textColorResId),
            bgColor = colorResource(item.status.bgColorResId)
        )
        // Campaign title
        Text(
            modifier = Modifier.padding(top = 6.dp),
            text = item.title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = OzonTheme.typography.bodyLBold
        )
        // Campaign id and products count
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // item.id is a format argument of the adv_campaigns_item_id resource. The literal text
            // around it comes from that resource.
            Text(
                text = stringResource(R.string.adv_campaigns_item_id, item.id),
                style = OzonTheme.typography.bodyM
            )
            // productsCount is nullable. When it is null the row shows only the id. Otherwise its
            // resolveCompose result follows the id with an 8dp gap.
            item.metrics.productsCount?.let {
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = it.resolveCompose(),
                    style = OzonTheme.typography.bodyMBold
                )
            }
        }

        // Campaign info
        CampaignMetrics(
            modifier = Modifier.padding(top = 4.dp),
            metrics = item.metrics,
            paymentMethod = item.paymentMethod
        )
    }
}

/**
 * Renders five secondary-coloured text lines. The caller's modifier is applied to the column, and
 * AlnoNorItemWidget passes a 4dp top offset. Each value is inserted raw as a format argument, so
 * its displayed form depends on the value's type and the resource's format.
 */
@Composable
fun CampaignMetrics(
    modifier: Modifier = Modifier,
    metrics: AdvMetrics,
    paymentMethod: PaymentMethodTypeVO
) {
    // The first line has no top padding of its own. Each later line adds 4dp above it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Payment method type
        Text(
            text = stringResource(R.string.adv_campaigns_item_payment_type, stringResource(paymentMethod.labelResId)),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        // metrics.expense is not formatted here. Any currency or rounding must come from the
        // resource or the value itself.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.adv_campaigns_item_expense, metrics.expense),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.adv_campaigns_item_orders_count, metrics.orders),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.adv_campaigns_item_clicks_count, metrics.clicks),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )
        // ctr is passed as is. If it is a fraction, any percent scaling must happen outside this
        // composable.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = stringResource(R.string.adv_campaigns_item_ctr_count, metrics.ctr),
            color = OzonTheme.colors.ozTextSecondary,
            style = OzonTheme.typography.bodyM
        )

    }
}

@Preview(
    name = "Adv campaign item widget",
    showBackground = true
)
@Composable
private fun AlnoNorItemPreview() {
    OzonTheme {

    }
}
