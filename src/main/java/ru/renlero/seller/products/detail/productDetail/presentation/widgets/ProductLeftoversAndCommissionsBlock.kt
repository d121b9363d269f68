/*
 * Renders the leftovers and commissions section of the product detail screen: a full-width title,
 * then a row of up to two WarehouseCard widgets, one for the FBO warehouse and one for FBS. Each
 * card's visibility comes from its warehouse status. That visibility also decides how the row
 * aligns its children and how wide each card is. Card actions go out through onAction, and
 * viewState.editLeftoversEnabled gates whether the cards can be edited.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editLeftovers.presentation.widgets.WarehouseCard
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * The ColumnScope receiver means this can only be called inside a Column, so the title and the row
 * become two consecutive children of that column.
 */
@Composable
internal fun ColumnScope.ProductLeftoversAndCommissionsBlock(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {

    // Content may be null; the title is still drawn in that case, but the row below it stays
    // empty.
    val product = viewState.content
    Text(
        text = stringResource(id = R.string.product_detail_commissions_and_leftovers),
        style = OzonTheme.typography.bodyLBold,
        color = OzonTheme.colors.ozTextPrimary,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = OzonTheme.colors.ozBgPrimary)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
    )
    // Keyed on the status, so the flag is recomputed only when the status changes. A missing
    // product or warehouse gives a null status, which counts as visible; any status except GONE
    // shows the card.
    val isFboVisible = remember(product?.fbo?.status) {
        product?.fbo?.status != WarehouseStatus.GONE
    }
    val isFbsVisible = remember(product?.fbs?.status) {
        product?.fbs?.status != WarehouseStatus.GONE
    }

    // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights, so
    // both cards are laid out against one shared height.
    Row(
        modifier = Modifier
            .background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape)
            .height(IntrinsicSize.Min)
            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(
            8.dp,
            alignment = if (isFboVisible && isFbsVisible)
                Alignment.CenterHorizontally
            else
                Alignment.Start
        ),
        verticalAlignment = Alignment.Top
    ) {
        // With both visible, each card gets weight 1 and they split the width evenly, less the 8dp
        // gap. With one hidden, the remaining card takes half the width at the start. Example: fbo
        // status GONE with fbs present gives one half-width fbs card on the left. A null warehouse
        // whose status is not GONE still counts as visible, so the other card keeps weight 1 and
        // fills the whole row.
        val boxMod = if (isFboVisible && isFbsVisible)
            Modifier.weight(1f)
        else
            Modifier.fillMaxWidth(fraction = 0.5f)

        if (product != null) {
            if (isFboVisible) {
                // Separate test tags let UI tests find the FBO and FBS cards independently.
                product.fbo?.let { fbo ->
                    WarehouseCard(
                        modifier = boxMod.testTag("products_detail_leftovers_fbo_card"),
                        warehouse = fbo,
                        enabled = viewState.editLeftoversEnabled,
                        onAction = onAction
                    )
                }
            }
            if (isFbsVisible) {
                product.fbs?.let { fbs ->
                    WarehouseCard(
                        modifier = boxMod.testTag("products_detail_leftovers_fbs_card"),
                        warehouse = fbs,
                        enabled = viewState.editLeftoversEnabled,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

@Preview
@Composable
internal fun LeftoversAndCommissionsPreview() {
    OzonTheme {

    }
}

@Preview
@Composable
internal fun LeftoversAndCommissionsFboPreview() {
    OzonTheme {

    }
}
