/*
 * Builds a new AddToCartButtonHolder around the captured view on every invocation.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons.cart

import android.view.View

internal class AddToCartButtonProviderLambda(private val view: View) : () -> AddToCartButtonHolder {

    override fun invoke() = AddToCartButtonHolder(view)
}
