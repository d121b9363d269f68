/*
 * Builds the leftovers and commissions block of the product detail screen: a subtitle, then a row
 * of up to two warehouse cards taken from viewState.leftovers. A warehouse is skipped when it is
 * null or its status is GONE, and the layout of the row depends on how many cards remain. Each
 * card receives onAction unchanged, so its events go straight back to the detail screen's handler.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.seller_app.products.presentation.model.WarehouseStatus
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun LeftoversAndCommissions(modifier: Modifier, viewState: ProductDetailViewState, onAction: (ProductDetailAction) -> Unit) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.product_detail_commissions_and_leftovers),
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 16.dp),
            style = OzonTheme.typography.subtitle,
            color = OzonTheme.colors.textPrimary,
        )

        val leftovers = viewState.leftovers
        val firstWarehouse = leftovers?.firstWarehouse
        // A warehouse with status GONE is treated the same as a missing one, so no card is drawn
        // for it.
        val showFirstWarehouse =
            firstWarehouse != null && firstWarehouse.status != WarehouseStatus.GONE
        val secondWarehouse = leftovers?.secondWarehouse
        val showSecondWarehouse =
            secondWarehouse != null && secondWarehouse.status != WarehouseStatus.GONE

        // When leftovers is null, both flags are false and the row below stays empty.
        val bothWarehousesVisible = showFirstWarehouse && showSecondWarehouse
        // The 8 dp gap applies only between cards. With both cards shown, they are centred. With
        // one card, it sits at the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(
                8.dp,
                if (bothWarehousesVisible) {
                    Alignment.CenterHorizontally
                } else {
                    Alignment.Start
                },
            ),
        ) {
            // Two cards share the row equally; a single card takes half of it
            val warehouseCardModifier = if (bothWarehousesVisible) {
                Modifier.weight(1f)
            } else {
                // If the first warehouse is GONE and the second is INACTIVE, only the second card
                // is drawn, at half the width left inside the 16 dp padding.
                Modifier.fillMaxWidth(0.5f)
            }

            // The null check is repeated so that firstWarehouse is typed as non-null where it is
            // passed to WarehouseCard.
            if (firstWarehouse != null && showFirstWarehouse) {
                WarehouseCard(
                    modifier = warehouseCardModifier,
                    warehouse = firstWarehouse,
                    onAction = onAction,
                )
            }

            // The same rule applies to the second card. It is placed after the first, so the order
            // in the row follows firstWarehouse then secondWarehouse.
            if (secondWarehouse != null && showSecondWarehouse) {
                WarehouseCard(
                    modifier = warehouseCardModifier,
                    warehouse = secondWarehouse,
                    onAction = onAction,
                )
            }
        }
    }
}
