/*
 * Callback that closes the screen through the given view model's router when invoked.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

private class ClosePostingDialogCallback(
    private val viewModel: PostingSplitViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.router.close()
    }
}
