/*
 * Builds a section with a heading and a row of up to two warehouse cards, one for the fbo and one
 * for the fbs entry of the view state's content. Entries that are missing or have status GONE are
 * dropped before layout, and how many remain decides the row's layout. Both cards get the same
 * enabled flag and action callback, so card events go back to the caller through onAction.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun LeftoversAndCommissions(
    modifier: Modifier,
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {
    val title = stringResource(id = R.string.product_detail_commissions_and_leftovers)
    // A null content or fbo yields null, as does status GONE; null means no card is drawn.
    val fbo = viewState.content?.fbo?.takeIf { it.status != WarehouseStatus.GONE }
    val fbs = viewState.content?.fbs?.takeIf { it.status != WarehouseStatus.GONE }
    // True only when both cards survive the filter; zero or one card counts as single-column.
    val isTwoColumn = fbo != null && fbs != null
    val horizontalAlignment = if (isTwoColumn) Alignment.CenterHorizontally else Alignment.Start

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp
                ),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyLBold
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp, alignment = horizontalAlignment),
            verticalAlignment = Alignment.Top
        ) {
            // With two cards, each takes weight 1 and they split the row, less the 8.dp gap,
            // equally. A lone card takes half the row width and, with Start alignment from above,
            // sits on the left.
            val weight = if (isTwoColumn) Modifier.weight(1f) else Modifier.fillMaxWidth(fraction = 0.5f)
            if (fbo != null) {
                // fbo is placed before fbs, so it appears first in the row.
                WarehouseCard(
                    modifier = weight.testTag("products_detail_leftovers_fbo_card"),
                    warehouse = fbo,
                    enabled = viewState.editLeftoversEnabled,
                    onAction = onAction
                )
            }
            if (fbs != null) {
                WarehouseCard(
                    modifier = weight.testTag("products_detail_leftovers_fbs_card"),
                    warehouse = fbs,
                    enabled = viewState.editLeftoversEnabled,
                    onAction = onAction
                )
            }
        }
    }
}

@Preview
@Composable
private fun LeftoversAndCommissionsPreview() {
    OzonTheme {
    }
}

@Preview
@Composable
private fun LeftoversAndCommissionsFboPreview() {
    OzonTheme {
    }
}
