/*
 * Re-enables the left swipe of a posting row and reattaches its long-click listener, reversing
 * what LockLeftSwipeAction does.
 */
package ru.renlero.seller_app.postings.presentation.model

import android.view.View
import bindings.PostingItemBinding

class RestoreLeftSwipeAction(
    private val item: PostingItemModel,
    private val dragBinding: PostingItemBinding,
    private val clickBinding: PostingItemBinding,
    private val longClickListener: View.OnLongClickListener,
) : () -> Unit {
    override fun invoke() {
        // If the item marks its left drag as locked, the swipe stays as it is, but the long-click
        // listener below is still restored.
        if (!item.isLeftDragLocked) {
            dragBinding.swipeLeft.setSwipeEnabled(true)
            dragBinding.swipeLeft.setLockDrag(false)
        }

        clickBinding.content.setOnLongClickListener(longClickListener)
    }
}
