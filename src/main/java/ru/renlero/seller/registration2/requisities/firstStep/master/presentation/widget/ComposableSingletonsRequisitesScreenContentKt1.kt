/*
 * Holds a composable lambda that renders RequisitesScreenContent with the fixed preview state and
 * an event handler that drops every event, so the screen can be drawn without a view model.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.presentation.widget

import androidx.compose.runtime.Composable
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepPreviewData

internal object ComposableSingletonsRequisitesScreenContentKt1 {
    val content: @Composable () -> Unit = {
        RequisitesScreenContent(
            state = RequisitesFirstStepPreviewData.state,
            onEvent = ComposableSingletonsRequisitesScreenContentKtLambda11
        )
    }
}
