/*
 * Binds a joint-purchase button atom onto a JointPurchaseButtonView by setting its counts and
 * label and adding a layout listener. It then marks the view active or inactive depending on
 * whether the atom has an action. A private helper turns the atom's action into an Action for
 * AtomActionMapper. It packs the product and purchase ids, plus the view's current count and
 * minimum count, into a custom action DTO.
 */
package ru.renlero.app.android.atoms.v3.holders.buttons.joinPurchase

import actionmapping.AtomActionMapper
import android.view.View
import ru.renlero.app.android.atoms.action.Action
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.v3.AtomV3
import ru.renlero.app.android.uikit.view.atoms.buttons.jointpurchase.JointPurchaseButtonView
import ru.renlero.app.android.uikit.view.atoms.buttons.jointpurchase.JointPurchaseLayoutListener
import viewstate.setActiveState
import viewstate.setInactiveState

class AddToJointPurchaseButtonHolder(view: View) : AtomV3(view) {

    override fun bind(dto: AtomDTO) {
        val data = dto as ButtonV3Atom.AddToJointPurchaseButton
        super.bind(data)
        val addToJointPurchaseButton = view as JointPurchaseButtonView
        with(addToJointPurchaseButton) {
            // The minimum is fixed at 1 before the available and current counts from the atom are
            // applied.
            setMinCount(1)
            setAvailableCount(data.availableCount)
            setCount(data.count)
            atomButton.text = data.text
            viewTreeObserver.addOnGlobalLayoutListener(
                    JointPurchaseLayoutListener(addToJointPurchaseButton)
            )
        }
        // A non-null action makes the view active; a null action makes it inactive.
        data.action?.let {
            setActiveState(addToJointPurchaseButton)
        } ?: setInactiveState(addToJointPurchaseButton)
    }

    private fun buildAction(
        actionName: String?,
        button: ButtonV3Atom.AddToJointPurchaseButton
    ): Action? {
        // Returns null without building anything when the atom has no action.
        val atomAction = button.action ?: return null

        // The counts are read from the view at call time and sent as strings, so a count of 3
        // becomes "3". actionName may be null.
        return AtomActionMapper.map(
                AtomActionDTO(
                        behavior = AtomActionDTO.Behavior.CUSTOM,
                        action = actionName,
                        params = mapOf(
                                "product_id" to atomAction.productId,
                                "purchase_id" to atomAction.purchaseId,
                                "count" to (view as JointPurchaseButtonView).count.toString(),
                                "minCount" to (view as JointPurchaseButtonView).minCount.toString()
                        )
                ),
                button.trackingInfo
        )
    }
}
