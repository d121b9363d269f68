/*
 * Wraps a no-argument callback so invoking this object simply runs it.
 */
package ru.renlero.seller_app.reviews.presentation

internal class OnClickAction(
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
