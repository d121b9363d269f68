/*
 * A callback object that does nothing; it serves as the first sample title's click handler.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

object AllSelectableItemsTitleFirstNoOp : () -> Unit {
    override fun invoke() = Unit
}
