/*
 * Callback that passes a new count to the adapter's minusHandler, together with the item the
 * holder currently shows.
 */
package ru.renlero.seller_app.postings.presentation.split

class PostingSplitAdapterViewHolderSetListeners3(
    private val viewHolder: PostingSplitAdapter,
    private val item: PostingSplitAdapter.ViewHolder
) : (Int) -> Unit {
    override fun invoke(newCount: Int) {
        viewHolder.minusHandler.invoke(item.currentItem(), newCount)
    }
}
