/*
 * Turns a no-argument callback into a ReviewAction.ErrorDismissed dispatch.
 */
package ru.renlero.seller_app.reviews.presentation

internal class ErrorDismissedHandler(
    private val onAction: (ReviewAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(ReviewAction.ErrorDismissed)
}
