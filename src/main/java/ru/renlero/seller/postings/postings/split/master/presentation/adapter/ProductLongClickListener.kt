/*
 * Long-click handler for a product row. It first tells the adapter the pressed position through
 * onItemLongClick, then starts a platform drag with a shadow built from the pressed view and the
 * view itself as local state.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

import android.view.View

class ProductLongClickListener(
    private val adapter: SplitProductAdapter,
    private val holder: SplitProductAdapter.SplitProductViewHolder,
) : (View) -> Boolean {
    override fun invoke(it: View): Boolean {
        val shadow = View.DragShadowBuilder(it)
        adapter.onItemLongClick?.invoke(holder.bindingAdapterPosition)
        // The result of startDragAndDrop becomes the consumed flag, so a drag that fails to start
        // does not consume the long click.
        return it.startDragAndDrop(null, shadow, it, 0x200)
    }
}
