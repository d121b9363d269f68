/*
 * Handles a received act PDF. It advances the page, builds that page's items with the current
 * banner first, publishes the new state and then sends the bytes to the print service as job
 * PrintActJob.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ShipmentActPdfOnSuccess(
    private val model: ShipmentViewModel
) : (ByteArray) -> Unit {
    override fun invoke(actPdf: ByteArray) {
        model.setPageIndex(model.pageIndex + 1)

        val actionState = ShipmentActionState.DEFAULT
        val loadPage = model.getPageLoader(model.schema).loadPage(model.pageIndex, actionState)

        val items = ShipmentItems.build(model.schema, model.pageIndex).toMutableList()

        model.banner?.let {
            items.add(0, it)
        }

        model.viewState = ShipmentViewState(
            items = items,
            response = loadPage[model.pageIndex - 1]
        )

        // Printing comes after the state update, so the screen already shows the next page.
        model.printPdf(actPdf, "PrintActJob")
    }
}
