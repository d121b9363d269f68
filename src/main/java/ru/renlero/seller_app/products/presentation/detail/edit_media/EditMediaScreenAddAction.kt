/*
 * Turns the screen's event callback into a no-argument handler that sends AddMedia each time it is
 * invoked.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

internal class EditMediaScreenAddAction(
    private val onEvent: (EditMediaAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onEvent(EditMediaAction.AddMedia)
    }
}
