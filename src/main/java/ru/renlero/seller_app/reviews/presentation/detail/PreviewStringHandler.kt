/*
 * Accepts a string and ignores it, serving as a no-effect rating callback.
 */
package ru.renlero.seller_app.reviews.presentation.detail

internal object PreviewStringHandler : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
