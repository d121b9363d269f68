/*
 * Turns the event callback into a no-argument handler that sends Close each time it is invoked.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

internal class EditMediaScreenCloseAction(
    private val onEvent: (EditMediaAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(EditMediaAction.Close)
    }
}
