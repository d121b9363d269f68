/*
 * A callback object that does nothing; it is passed as the sample header's back handler.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

object ScrollableTopHeaderNoOp : () -> Unit {

    override fun invoke() = Unit
}
