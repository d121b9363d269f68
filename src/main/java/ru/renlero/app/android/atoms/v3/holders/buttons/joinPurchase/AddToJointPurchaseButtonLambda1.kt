/*
 * Accepts a JointPurchaseButtonView and does nothing with it; invoking it has no effect.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons.joinPurchase

import ru.renlero.app.android.uikit.view.atoms.buttons.jointpurchase.JointPurchaseButtonView

internal class AddToJointPurchaseButtonLambda1 : (JointPurchaseButtonView) -> Unit {

    override fun invoke(it: JointPurchaseButtonView) {
    }
}
