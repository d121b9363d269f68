/*
 * Confirms a pending deletion. When pendingValidation is non-null, its first and second values go
 * to onDeleteConfirm in an IO coroutine; when it is null, nothing happens.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

internal class DeleteConfirmAction(private val viewModel: AttrsViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.pendingValidation?.let {
            viewModel.launchIoCoroutineWithContext(DeleteGroupErrorHandler(viewModel.screenName)) {
                viewModel.onDeleteConfirm(it.first, it.second)
            }
        }
    }
}
