/*
 * Long-press callback that reports the holder's current item to onItemDragStart, if one is set,
 * and then starts dragging the pressed view.
 */
package ru.renlero.seller_app.postings.presentation.split

import android.view.View

class PostingSplitProductAdapterViewHolderSetListenersLongClickListener1(
    private val viewHolder: PostingSplitProductAdapter,
    private val item: PostingSplitProductAdapter.ViewHolder
) : (View) -> Boolean {
    override fun invoke(it: View): Boolean {
        val shadow = View.DragShadowBuilder(it)
        viewHolder.onItemDragStart?.invoke(item.currentItem())
        // The view is passed as the drag's local state with no clip data, and the result tells
        // whether the drag began.
        return it.startDragAndDrop(null, shadow, it, View.DRAG_FLAG_OPAQUE)
    }
}
