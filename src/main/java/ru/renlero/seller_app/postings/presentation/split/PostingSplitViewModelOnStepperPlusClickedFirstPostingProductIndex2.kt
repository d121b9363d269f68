/*
 * Finds the first item in the current state's first posting whose sku equals the product's sku, or
 * -1 if none matches.
 */
package ru.renlero.seller_app.postings.presentation.split

import ru.renlero.seller_app.postings.presentation.model.PostingProduct

class PostingSplitViewModelOnStepperPlusClickedFirstPostingProductIndex2(
    private val viewModel: PostingSplitViewModel,
    private val product: PostingProduct
) : () -> Int {
    override fun invoke(): Int {
        // first() throws when the state holds no postings.
        return viewModel.currentState().postings.first().items.indexOfFirst { item ->
            item.sku == product.sku
        }
    }
}
