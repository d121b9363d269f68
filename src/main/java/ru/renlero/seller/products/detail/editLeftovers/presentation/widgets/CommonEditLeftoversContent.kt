/*
 * Builds the shared part of the edit-leftovers form from an EditLeftoversViewState. It shows a
 * reserved row, a total row and, when commissions are present, the commission disclaimer. Events
 * from the disclaimer go straight to onAction.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewState
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHintStyled

import ru.renlero.seller_app.R

@Composable
fun CommonEditLeftoversContent(
    viewState: EditLeftoversViewState,
    onAction: (EditLeftoversEvent) -> Unit
) {
    // Reserved comes from the selected warehouse stock when there is one, otherwise from the
    // state's own reserved. For example, fbsStockState shows 6 and maxFboState shows 999999999.
    TextFieldWithHintStyled(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(
            R.string.product_detail_edit_leftovers_count_placeholder,
            viewState.selectedWarehouseStock?.reserved ?: viewState.reserved
        ),
        hint = stringResource(id = R.string.product_detail_warehouse_reserved_label),
        showDivider = true
    )
    // The total row always shows currentLeftovers, even when a selected warehouse stock carries its
    // own total.
    TextFieldWithHintStyled(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(
            R.string.product_detail_edit_leftovers_count_placeholder,
            viewState.currentLeftovers
        ),
        hint = stringResource(
            id = R.string.product_detail_warehouse_total_products_label
        )
    )
    // A null commissions leaves the disclaimer out entirely. Otherwise the text is passed through
    // unchanged as the format argument.
    viewState.commissions?.let {
        CommissionInfoMessage(
            type = viewState.type,
            commissions = it,
            modifier = Modifier.padding(top = 16.dp),
            onAction = onAction
        )
    }
}
