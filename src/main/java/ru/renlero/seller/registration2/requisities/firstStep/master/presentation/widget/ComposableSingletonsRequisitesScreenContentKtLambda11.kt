/*
 * Handles first-step events by doing nothing, which gives previews an onEvent callback that
 * accepts and discards every event.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent

internal object ComposableSingletonsRequisitesScreenContentKtLambda11 : (RequisitesFirstStepEvent) -> Unit {
    override fun invoke(event: RequisitesFirstStepEvent) {}
}
