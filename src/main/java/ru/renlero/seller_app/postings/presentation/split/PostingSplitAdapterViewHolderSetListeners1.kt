/*
 * Callback that takes a newly selected index and stores it as selectedIndex, with the holder's
 * current item as selectedId.
 */
package ru.renlero.seller_app.postings.presentation.split

class PostingSplitAdapterViewHolderSetListeners1(
    private val viewHolder: PostingSplitAdapter,
    private val item: PostingSplitAdapter.ViewHolder
) : (Int) -> Unit {
    override fun invoke(newSelected: Int) {
        viewHolder.selectedId = item.currentItem()
        viewHolder.selectedIndex = newSelected
    }
}
