/*
 * Turns the event callback into a no-argument handler that sends Back each time it is invoked.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

internal class EditMediaScreenBackAction(
    private val onEvent: (EditMediaAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(EditMediaAction.Back)
    }
}
