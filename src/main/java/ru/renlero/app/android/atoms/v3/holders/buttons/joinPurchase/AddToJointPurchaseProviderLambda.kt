/*
 * Each invocation builds a fresh AddToJointPurchaseButtonHolder around the view captured at
 * construction.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons.joinPurchase

import android.view.View

internal class AddToJointPurchaseProviderLambda(private val view: View) : () -> AddToJointPurchaseButtonHolder {

    override fun invoke() = AddToJointPurchaseButtonHolder(view)
}
