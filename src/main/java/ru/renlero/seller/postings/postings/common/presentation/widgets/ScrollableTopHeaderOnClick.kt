/*
 * Wraps the back callback in a class instance that forwards each click unchanged to the stored
 * lambda.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

class ScrollableTopHeaderOnClick(
    private val onClick: () -> Unit,
) : () -> Unit {

    override fun invoke() = onClick()
}
