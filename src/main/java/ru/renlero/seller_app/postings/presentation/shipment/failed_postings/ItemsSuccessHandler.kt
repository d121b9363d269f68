/*
 * Acts as a function object for a successful load that pairs the pick-to items with a
 * message-severity banner and stores the result in the view model's items.
 */
package ru.renlero.seller_app.postings.presentation.shipment.failed_postings

import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboards.presentation.view.BannerData
import ru.renlero.seller_app.dashboards.presentation.view.BaseBanner
import ru.renlero.seller_app.postings.presentation.model.shipment.PickToItem

private class ItemsSuccessHandler(private val viewModel: FailedPostingsShipmentViewModel) :
    (List<PickToItem>) -> Unit {
    override fun invoke(pickToItems: List<PickToItem>) {
        // The banner text is read from a string resource through the view model's context.
        viewModel.items = PostingListEntry(
            BannerData(
                message = viewModel.context.getString(R.string.postings_shipment_failed_postings_banner_description_label),
                severity = BaseBanner.Severity.MESSAGE,
                id = ""
            ),
            pickToItems
        )
    }
}
