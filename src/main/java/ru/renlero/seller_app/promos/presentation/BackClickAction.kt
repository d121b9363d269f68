/*
 * Callback object that sends PromosAction.Back to onAction when invoked.
 */
package ru.renlero.seller_app.promos.presentation

internal class BackClickAction(
    private val onAction: (PromosAction) -> Unit,
) : () -> Unit {

    override operator fun invoke() {
        onAction(PromosAction.Back)
    }
}
