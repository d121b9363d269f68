/*
 * Turns a no-argument callback into a ReviewAction.Retry dispatch.
 */
package ru.renlero.seller_app.reviews.presentation

internal class RetryHandler(
    private val onAction: (ReviewAction) -> Unit,
) : () -> Unit {
    override fun invoke() = onAction(ReviewAction.Retry)
}
