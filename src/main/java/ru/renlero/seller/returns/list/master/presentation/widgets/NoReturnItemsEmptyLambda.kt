/*
 * A shared callback object that takes no arguments and does nothing.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

internal object NoReturnItemsEmptyLambda : () -> Unit {
    override fun invoke() {
    }
}
