/*
 * Builds the leftovers editing content from one EditLeftoversState and sends user input out only
 * through onAction. It has no layout container of its own, so the caller's layout places its three
 * parts in this order.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversAction
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversState

@Composable
fun FBOLeftoversContent(viewState: EditLeftoversState,
                        onAction: (EditLeftoversAction) -> Unit) {

    renderErrorMessage(
        modifier = Modifier.padding(top = 16.dp),
        warehouseStatus = viewState.warehouseStatus,
        errorMessage = viewState.errorMessage
    )

    // The present quantity is shown as text and is read-only because disable is true.
    StyledTextFieldWithHint(
        value = viewState.presentQuantity.toString(),
        hint = stringResource(R.string.product_detail_warehouse_present_label),
        modifier = Modifier.padding(top = 16.dp),
        disable = true
    )

    // The stock is passed on its own beside the full viewState, and user input goes through
    // onAction.
    renderLeftoversContent(
        viewState = viewState,
        warehouseStock = viewState.warehouseStock,
        onAction = onAction
    )
}
