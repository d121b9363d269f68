/*
 * Handles a failed shipment confirmation by reporting the error, showing the generic unknown-error
 * message and rebuilding the current page without moving pageIndex. The previous state is copied,
 * so its other fields survive. Every SelectableItem is marked selected, isLoading is cleared and
 * the page response is reloaded.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import items.SelectableItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ConfirmShipmentOnFail(
    private val model: ShipmentViewModel
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        model.handleError(error)

        val unknownMessage = model.context.getString(R.string.error_app_unknown)

        model.showMessage(unknownMessage)

        val prevViewState = model.viewState

        val items = model.viewState.items.map { item ->
            if (item is SelectableItem) {
                item.copy(isSelected = true)
            } else item
        }

        val actionState = ShipmentActionState.DEFAULT
        val loadPage = model.getPageLoader(model.schema).loadPage(model.pageIndex, actionState)
        val newViewState = prevViewState.copy(
            isLoading = false,
            items = items,
            response = loadPage[model.pageIndex - 1],
        )

        model.viewState = newViewState
    }
}
