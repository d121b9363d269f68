/*
 * Lays out the FBO variant of the leftovers editor from one EditLeftoversViewState: an error
 * message driven by status and hidden reasons, a field with the available quantity, then the
 * shared editing controls. It emits these as siblings with no container of its own, so the
 * caller's layout stacks them.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversEvent
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.TextFieldWithHintStyled

@Composable
internal fun FBOLeftoversContent(
    viewState: EditLeftoversViewState,
    onAction: (EditLeftoversEvent) -> Unit
) {
    LeftoversErrorMessage(
        modifier = Modifier.padding(top = 16.dp),
        status = viewState.status,
        hiddenReason = viewState.hiddenReasons
    )
    // The available count is shown as its decimal text, for example 7 becomes "7"; this field gets
    // no onAction, so only the shared content below can send events.
    TextFieldWithHintStyled(
        value = viewState.available.toString(),
        labelTitle = stringResource(R.string.product_detail_warehouse_present_label),
        modifier = Modifier.padding(top = 16.dp),
        enabled = true
    )
    CommonEditLeftoversContent(viewState, onAction)
}
