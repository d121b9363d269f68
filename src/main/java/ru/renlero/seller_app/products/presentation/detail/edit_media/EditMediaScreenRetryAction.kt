/*
 * Turns the event callback into a no-argument handler that sends UploadFailed each time it is
 * invoked.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

internal class EditMediaScreenRetryAction(
    private val onEvent: (EditMediaAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(EditMediaAction.UploadFailed)
    }
}
