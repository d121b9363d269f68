/*
 * A callback object that does nothing; it serves as the second sample title's click handler.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

object AllSelectableItemsTitleSecondNoOp : () -> Unit {

    override fun invoke() = Unit
}
