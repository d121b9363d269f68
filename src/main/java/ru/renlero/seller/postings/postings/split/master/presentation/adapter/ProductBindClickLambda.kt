/*
 * Function object that reports a product row's click to the adapter's onItemClick, passing the
 * row's current position, and does nothing when onItemClick is null.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

class ProductBindClickLambda(
    private val adapter: PostingSplitProductAdapter,
    private val holder: PostingSplitProductAdapter.ViewHolder,
) : () -> Unit {
    override fun invoke() {
        adapter.onItemClick?.invoke(holder.bindingAdapterPosition)
    }
}
