/*
 * Supplies one shared action handler that ignores every event it receives.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

internal object RequisitesFirstStepScreenLambda1Action {
    val instance: (RequisitesFirstStepEvent) -> Unit = {}
}
