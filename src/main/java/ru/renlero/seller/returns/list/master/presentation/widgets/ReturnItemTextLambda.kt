/*
 * A shared click callback object that takes a String and ignores it.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

internal object ReturnItemTextLambda : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
