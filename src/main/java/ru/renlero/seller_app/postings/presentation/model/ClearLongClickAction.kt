/*
 * Removes the long-click listener from a posting row's content view each time it is invoked.
 */
package ru.renlero.seller_app.postings.presentation.model

import bindings.PostingItemBinding

class ClearLongClickAction(private val binding: PostingItemBinding) : () -> Unit {
    override fun invoke() {
        binding.content.setOnLongClickListener(null)
    }
}
