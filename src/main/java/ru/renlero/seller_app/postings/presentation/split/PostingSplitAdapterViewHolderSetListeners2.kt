/*
 * Callback that passes a new count to the adapter's plusHandler, together with the item the holder
 * currently shows.
 */
package ru.renlero.seller_app.postings.presentation.split

class PostingSplitAdapterViewHolderSetListeners2(
    private val viewHolder: PostingSplitAdapter,
    private val item: PostingSplitAdapter.ViewHolder
) : (Int) -> Unit {
    override fun invoke(newCount: Int) {
        viewHolder.plusHandler.invoke(item.currentItem(), newCount)
    }
}
