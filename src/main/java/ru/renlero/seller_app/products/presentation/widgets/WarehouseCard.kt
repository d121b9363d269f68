/*
 * Renders a tappable card for one product warehouse, showing an FBO or FBS title with an arrow, a
 * badge chip, the leftover count colored by stock status, and a one-line commissions summary. The
 * card keeps no state of its own. A tap sends OpenWarehouse carrying the warehouse to the caller's
 * onAction callback. For RFBS warehouses the composable returns before emitting anything, so no
 * card is drawn.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.model.WarehouseType
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction.OpenWarehouse
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Chip
import ru.renlero.uikit.widgets.ChipStyle
import warehouses.LeftoverStatus
import warehouses.Warehouse2

/**
 * The opt-in is needed because the Material Card overload that takes onClick is marked
 * experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WarehouseCard(modifier: Modifier = Modifier, warehouse: Warehouse2, onAction: (ProductDetailAction) -> Unit) {
    // This when is an expression, so it must cover every WarehouseType; adding a type will not
    // compile until it gets a title here or an early return.
    val titleResource = when (warehouse.type) {
        WarehouseType.FBO -> R.string.product_detail_warehouse_fbo_label
        WarehouseType.FBS -> R.string.product_detail_warehouse_fbs_label
        // rFBS warehouses get no card
        WarehouseType.RFBS -> return
    }

    // The whole card is the tap target, and navigation is left to whoever handles the
    // OpenWarehouse action.
    Card(
        onClick = { onAction(OpenWarehouse(warehouse)) },
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        backgroundColor = LocalOzonSemanticColors.current.surface,
        elevation = 8.dp,
    ) {
        Column(
            Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                Modifier.padding(top = 12.dp, end = 4.dp, bottom = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f gives the title all the width the arrow leaves, which pins the arrow
                // to the right edge.
                Text(
                    text = stringResource(titleResource),
                    modifier = Modifier.weight(1f),
                    color = OzonTheme.colors.textPrimary,
                    style = OzonTheme.typography.title,
                )
                // A null content description makes accessibility services treat the arrow as
                // decorative and skip it.
                Image(
                    painter = painterResource(ru.renlero.seller_app.R.drawable.ic_product_arrow_right),
                    contentDescription = null
                )
            }

            // Both the chip's icon and its label come from the warehouse badge, with the label
            // resolved from the badge's string resource.
            Chip(
                style = ChipStyle.Secondary,
                icon = warehouse.badge.icon,
                text = stringResource(warehouse.badge.textRes),
                color = OzonTheme.colors.accent,
            )
            // SUCCESS shows the count in the primary text color and LIMITED dims it to secondary;
            // as an expression, this when also needs a branch for every status.
            val leftoversColor = when (warehouse.leftoversStatus) {
                LeftoverStatus.SUCCESS -> OzonTheme.colors.textPrimary
                LeftoverStatus.LIMITED -> OzonTheme.colors.textSecondary
            }

            // The leftover count fills the format argument of the placeholder string resource.
            Text(
                text = stringResource(R.string.product_detail_leftovers_count_placeholder, warehouse.leftovers.count),
                modifier = Modifier.padding(top = 28.dp),
                color = leftoversColor,
                style = OzonTheme.typography.body,
            )

            Text(
                text = stringResource(R.string.product_detail_commissions),
                modifier = Modifier.padding(top = 20.dp),
                color = OzonTheme.colors.textTertiary,
                style = OzonTheme.typography.caption,
            )

            val context = LocalContext.current
            // Long commission summaries are cut to one line with an ellipsis so they never grow
            // the card's height.
            Text(
                text = formatCommissions(warehouse.commissions),
                modifier = Modifier.padding(top = 2.dp),
                color = OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
