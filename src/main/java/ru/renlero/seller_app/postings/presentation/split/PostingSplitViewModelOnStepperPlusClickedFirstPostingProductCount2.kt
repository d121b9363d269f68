/*
 * Reads the count of the item at the lazily computed index within the first posting of the current
 * state.
 */
package ru.renlero.seller_app.postings.presentation.split

class PostingSplitViewModelOnStepperPlusClickedFirstPostingProductCount2(
    private val viewModel: PostingSplitViewModel,
    private val indexLazy: Lazy<Int>
) : () -> Int {
    override fun invoke(): Int {
        // This throws if there are no postings or the index falls outside the items.
        return viewModel.currentState().postings.first().items[indexLazy.value].count
    }
}
