/*
 * Disables swiping on both the left and the right swipe layout of a posting row's view holder.
 */
package ru.renlero.seller_app.postings.presentation.model

import androidx.recyclerview.widget.RecyclerView
import bindings.PostingItemBinding
import holders.CompanyPickViewHolder

object LockBothSwipesAction : (RecyclerView.ViewHolder) -> Unit {
    override fun invoke(holder: RecyclerView.ViewHolder) {
        // The casts throw ClassCastException if the holder is not a CompanyPickViewHolder or its
        // binding is not a PostingItemBinding.
        with((holder as CompanyPickViewHolder<*>).binding as PostingItemBinding) {
            swipeLeft.setSwipeEnabled(false)
            swipeRight.setSwipeEnabled(false)
        }
    }
}
