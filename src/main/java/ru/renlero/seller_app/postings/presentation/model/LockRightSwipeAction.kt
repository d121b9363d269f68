/*
 * Locks dragging of the right swipe layout on one posting binding and removes the long-click
 * listener from the content view of the other binding.
 */
package ru.renlero.seller_app.postings.presentation.model

import bindings.PostingItemBinding

class LockRightSwipeAction(
    private val dragBinding: PostingItemBinding,
    private val clickBinding: PostingItemBinding,
) : () -> Unit {
    override fun invoke() {
        dragBinding.swipeRight.setLockDrag(true)
        clickBinding.content.setOnLongClickListener(null)
    }
}
