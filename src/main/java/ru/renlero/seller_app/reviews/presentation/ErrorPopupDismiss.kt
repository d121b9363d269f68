/*
 * A dismiss callback that does nothing when it is called.
 */
package ru.renlero.seller_app.reviews.presentation

object ErrorPopupDismiss : () -> Unit {
    override fun invoke() = Unit
}
