package ru.renlero.app.android.atoms.v3.holders.buttons.cart

import ru.renlero.app.android.atoms.action.Action

/**
 * Satisfies the (Action) -> Unit type; invoking it has no side effect.
 */
internal class AddToCartButtonBindLambda : (Action) -> Unit {

    override fun invoke(it: Action) {
        // No-op: the action is ignored.
    }
}
