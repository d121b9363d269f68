/*
 * Handles a successful shipment confirmation by storing the returned page count, advancing to the
 * next page and rebuilding the screen. The banner is decided in order. Entrusted acceptance first
 * sets the print banner, and an alert banner replaces it when the response lists errors. Otherwise
 * the existing banner stays. The result is a fresh ShipmentViewState with the banner, if any,
 * placed before the built items.
 */
package ru.renlero.seller_app.postings.presentation.shipment

import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboards.presentation.view.ActionBanner
import ru.renlero.seller_app.dashboards.presentation.view.BaseBanner
import ru.renlero.seller_app.postings.data.model.shipment.CreateShipmentResponse
import ru.renlero.seller_app.postings.presentation.model.shipment.ShipmentActionState

class ConfirmShipmentOnSuccess(
    private val model: ShipmentViewModel
) : (CreateShipmentResponse) -> Unit {
    override fun invoke(response: CreateShipmentResponse) {
        model.pageCount = response.shipment.pageCount

        // setPageIndex ignores a step past the loader's pageCount, so on the last page the index
        // stays where it is.
        model.setPageIndex(model.pageIndex + 1)

        if (model.arguments.entrustedAcceptance) {
            model.banner = model.createPrintBanner()
        }

        if (response.shipment.errors.isNotEmpty()) {
            val size = response.shipment.errors.size
            // The error count fills the title placeholder, so 3 errors give a title formatted with
            // 3.
            val messageTitle = model.context.getString(R.string.postings_shipment_print_error_banner_placeholder, size)
            val messageLabel = model.context.getString(R.string.postings_shipment_print_error_banner_label)
            val buttonTitle = model.context.getString(R.string.postings_shipment_print_error_banner_button_label)

            model.banner = ActionBanner(
                title = messageTitle,
                description = messageLabel,
                severity = BaseBanner.Severity.ALERT,
                actionButtonTitle = buttonTitle,
                tag = "error_shipment_banner_id"
            )
        }

        val actionState = ShipmentActionState.DEFAULT
        val loadPage = model.getPageLoader(model.schema).loadPage(model.pageIndex, actionState)
        // This lookup runs after setPageIndex, so it fetches the page just advanced to.
        val page = loadPage[model.pageIndex - 1]

        val items = ShipmentItems.build(model.schema, model.pageIndex).toMutableList()

        model.banner?.let {
            items.add(0, it)
        }

        model.viewState = ShipmentViewState(
            items = items,
            response = page
        )
    }
}
