/*
 * Draws a rounded card on the secondary background with a bold header and five WaterfallLRow rows.
 * The rows are awaiting packaging, delivering, delivered, cancelled and total, separated by 16dp
 * spacers and ending with a 28dp spacer. Each row gets a label, a value from WaterfallVO and
 * weight fields placed in named slots from first to sixth. The total row is bold and repeats the
 * awaiting-packaging, delivering, delivered and cancelled weights, each in the same slot that
 * field fills in its own row.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import dashboard.model.WaterfallVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun WaterfallContent(waterfall: WaterfallVO) {
    val paddingValue = 16.dp
    // Every row shares this modifier for 16dp horizontal insets at full width. The header instead
    // pads on all sides.
    val fullWidthPaddingModifier = Modifier
        .padding(horizontal = paddingValue)
        .fillMaxWidth()
    // The background is drawn on the column without padding, so the header and rows supply their
    // own insets.
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RoundedCornerShape(8.dp))
    ) {
        // Header
        Text(
            text = stringResource(R.string.dashboard_waterfall_title),
            modifier = Modifier.padding(paddingValue),
            style = OzonTheme.typography.bodyLBold
        )

        // Awaiting packaging
        WaterfallLRow(
            modifier = fullWidthPaddingModifier,
            label = stringResource(R.string.dashboard_awaiting_packaging_caption),
            value = waterfall.awaitingPackagingAndDeliver,
            second = waterfall.awaitingPackagingAndDeliverWeight,
            sixth = waterfall.totalWeight,
        )

        // The same 16dp value serves as the gap between rows.
        VerticalSpacer(paddingValue)

        // Delivering
        WaterfallLRow(
            modifier = fullWidthPaddingModifier,
            label = stringResource(R.string.dashboard_delivering_caption),
            value = waterfall.delivering,
            first = waterfall.awaitingWeight,
            third = waterfall.deliveringWeight,
            sixth = waterfall.deliveredCancelledWeight,
        )

        VerticalSpacer(paddingValue)

        // Delivered
        WaterfallLRow(
            modifier = fullWidthPaddingModifier,
            label = stringResource(R.string.dashboard_delivered_caption),
            value = waterfall.delivered,
            first = waterfall.awaitingDeliveringWeight,
            fourth = waterfall.deliveredWeight,
            sixth = waterfall.cancelledOnlyWeight,
        )

        VerticalSpacer(paddingValue)

        // Cancelled
        WaterfallLRow(
            modifier = fullWidthPaddingModifier,
            label = stringResource(R.string.dashboard_canceled_caption),
            value = waterfall.cancelled,
            first = waterfall.awaitingDeliveredWeight,
            fifth = waterfall.cancelledWeight,
        )

        VerticalSpacer(paddingValue)

        // Total
        WaterfallLRow(
            modifier = fullWidthPaddingModifier,
            label = stringResource(R.string.dashboard_total_caption),
            value = waterfall.total,
            bold = true,
            second = waterfall.awaitingPackagingAndDeliverWeight,
            third = waterfall.deliveringWeight,
            fourth = waterfall.deliveredWeight,
            fifth = waterfall.cancelledWeight,
        )

        // The bottom gap is 28dp, larger than the 16dp gaps between rows.
        VerticalSpacer(28.dp)
    }
}
