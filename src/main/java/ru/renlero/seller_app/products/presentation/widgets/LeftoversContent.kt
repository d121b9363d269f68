/*
 * Lays out the shared body of the edit-leftovers screen. It shows a reserved count and a total
 * count as text fields, then a commission info message driven by the screen's status and hidden
 * reason. Actions from that message go to the caller's onAction.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversAction
import ru.renlero.seller_app.products.presentation.detail.edit_leftovers.EditLeftoversState
import ru.renlero.seller_app.products.presentation.model.EditLeftoversWarehouseStock

@Composable
fun CommonEditLeftoversContent(
    viewState: EditLeftoversState,
    warehouse: EditLeftoversWarehouseStock?,
    onAction: (EditLeftoversAction) -> Unit,
) {
    // A non-null warehouse reserved value wins. If warehouse is null or its reserved value is
    // null, the screen-level viewState.reserved is used instead.
    StyledTextFieldWithHint(
        value = stringResource(
            R.string.product_detail_edit_leftovers_count_placeholder,
            warehouse?.reserved ?: viewState.reserved,
        ),
        modifier = Modifier.padding(top = 8.dp),
        label = stringResource(R.string.product_detail_warehouse_reserved_label),
        enabled = true,
    )
    // Total always comes from viewState, even when a warehouse is given, and the field is
    // disabled.
    StyledTextFieldWithHint(
        modifier = Modifier.padding(top = 8.dp),
        value = stringResource(
            R.string.product_detail_edit_leftovers_count_placeholder,
            viewState.total,
        ),
        label = stringResource(R.string.product_detail_warehouse_total_products_label),
        enabled = false,
    )

    // Status and hiddenReason come from the screen state, not from the warehouse argument.
    CommissionInfoMessage(
        status = viewState.status,
        hiddenReason = viewState.hiddenReason,
        modifier = Modifier.padding(top = 16.dp),
        onAction = onAction,
    )
}
