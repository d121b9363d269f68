/*
 * Callback that, when invoked, passes the PRODUCT_MOVED outcome to the view model's after-moving
 * handler.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

private class ProductMovedCallback(
    private val viewModel: PostingSplitViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.handleAfterMovingAction(AfterMovingAction.PRODUCT_MOVED)
    }
}
