/*
 * Captures a rating index and passes it to onSelect when invoked.
 */
package ru.renlero.seller_app.reviews.presentation

internal class RatingSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}
