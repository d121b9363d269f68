/*
 * Sends a warehouse event to the postings view model when a list item turns out to be a posting.
 * The event carries the posting's id and the name of its warehouse, and is passed with the view
 * model's events target to sendEvent.
 */
package ru.renlero.seller_app.postings.presentation.master

import androidx.recyclerview.widget.RecyclerView
import events.PostingWarehouseEvent
import items.ListItemWrapper
import ru.renlero.seller_app.postings.presentation.model.PostingItemModel

class WarehouseEventAction(
    private val item: ListItemWrapper<out RecyclerView.ViewHolder>,
    private val fragment: PostingsFragment,
) : () -> Unit {
    override fun invoke() {
        // Any other item kind is ignored; the smart cast here is what allows postingId and
        // warehouse to be read.
        if (item is PostingItemModel) {
            val viewModel = fragment.viewModel
            viewModel.sendEvent(
                viewModel.events,
                PostingWarehouseEvent(
                    postingId = item.postingId,
                    warehouse = item.warehouse.name,
                ),
            )
        }
    }
}
