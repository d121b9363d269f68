/*
 * Wraps a click callback in a class instance that forwards each invocation unchanged to the stored
 * lambda.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

class AllSelectableItemsTitleAction(
    private val action: () -> Unit,
) : () -> Unit {

    override fun invoke() = action()
}
