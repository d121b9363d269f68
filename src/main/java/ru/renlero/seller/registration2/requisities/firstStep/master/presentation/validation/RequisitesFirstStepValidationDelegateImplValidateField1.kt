/*
 * Implements a transform from one RequisitesFirstStepViewState to another whose invoke ignores its
 * argument and throws NullPointerException, so it never returns a state.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.validation

import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewState

internal class RequisitesFirstStepValidationDelegateImplValidateField1 :
    (RequisitesFirstStepViewState) -> RequisitesFirstStepViewState {
    override fun invoke(state: RequisitesFirstStepViewState): RequisitesFirstStepViewState {
        // Always fails
        throw NullPointerException()
    }
}
