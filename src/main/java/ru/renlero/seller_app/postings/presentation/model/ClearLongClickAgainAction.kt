/*
 * Behaves like ClearLongClickAction: on each call it sets the content view's long-click listener
 * to null.
 */
package ru.renlero.seller_app.postings.presentation.model

import bindings.PostingItemBinding

class ClearLongClickAgainAction(private val binding: PostingItemBinding) : () -> Unit {
    override fun invoke() {
        binding.content.setOnLongClickListener(null)
    }
}
