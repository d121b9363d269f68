/*
 * Takes no arguments and does nothing, serving as a no-effect retry callback.
 */
package ru.renlero.seller_app.reviews.presentation.detail

internal object PreviewNoopHandler : Function0<Unit> {
    override fun invoke() {}
}
