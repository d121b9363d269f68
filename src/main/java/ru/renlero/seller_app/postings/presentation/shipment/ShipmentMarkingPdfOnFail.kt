/*
 * Handles a failed marking PDF request by reporting the error, showing the generic unknown-error
 * message and republishing the current page without changing pageIndex. Every SelectableItem is
 * marked selected and other items pass through unchanged. The state is a fresh ShipmentViewState,
 * so fields other than items and response take their defaults.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import items.SelectableItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ShipmentMarkingPdfOnFail(
    private val model: ShipmentViewModel
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        model.handleError(error)

        val unknownMessage = model.context.getString(R.string.error_app_unknown)

        model.showMessage(unknownMessage)

        val items = model.viewState.items.map { item ->
            if (item is SelectableItem) {
                item.copy(isSelected = true)
            } else item
        }

        val actionState = ShipmentActionState.DEFAULT
        val loadPage = model.getPageLoader(model.schema).loadPage(model.pageIndex, actionState)

        model.viewState = ShipmentViewState(
            items = items,
            response = loadPage[model.pageIndex - 1]
        )
    }
}
