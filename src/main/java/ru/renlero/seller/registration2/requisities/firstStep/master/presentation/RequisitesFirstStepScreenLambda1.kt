/*
 * Holds a composable that draws the first requisites screen from default state with a no-op action
 * handler, so no view model is needed.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation

import androidx.compose.runtime.Composable

internal object RequisitesFirstStepScreenLambda1 {
    val instance: @Composable () -> Unit = {
        RequisitesFirstStepScreen(
            state = RequisitesFirstStepDefaults.state,
            onAction = RequisitesFirstStepScreenLambda1Action.instance
        )
    }
}
