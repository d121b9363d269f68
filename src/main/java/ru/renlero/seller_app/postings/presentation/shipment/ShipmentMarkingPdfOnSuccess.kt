/*
 * Handles a received marking PDF the same way as the act PDF success path. It advances the page,
 * rebuilds its items with the banner first, publishes the state and then prints the bytes as job
 * PrintMarkingJob.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ShipmentMarkingPdfOnSuccess(
    private val model: ShipmentViewModel
) : (ByteArray) -> Unit {
    override fun invoke(markingPdf: ByteArray) {
        model.setPageIndex(model.pageIndex + 1)

        val actionState = ShipmentActionState.DEFAULT
        val loadPage = model.getPageLoader(model.schema).loadPage(model.pageIndex, actionState)

        val items = ShipmentItems.build(model.schema, model.pageIndex).toMutableList()

        model.banner?.let { items.add(0, it) }

        model.viewState = ShipmentViewState(
            items = items,
            response = loadPage[model.pageIndex - 1]
        )

        // Printing runs after the state update, so the next page is already on screen.
        val jobName = "PrintMarkingJob"
        model.printPdf(markingPdf, jobName)
    }
}
