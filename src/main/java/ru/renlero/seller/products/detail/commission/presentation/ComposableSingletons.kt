/*
 * Composable lambdas that render CommissionScreen with each fixed state from CommissionStates and
 * a no-op action handler. They show the empty-flag, FBO and FBS layouts without a view model.
 */
package ru.renlero.seller.products.detail.commission.presentation

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.detail.commission.presentation.widgets.CommissionScreen

internal val loadingPreview: @Composable () -> Unit = {
  CommissionScreen(
    state = CommissionStates.loadingState,
    onAction = {},
  )
}

internal val fboPreview: @Composable () -> Unit = {
  CommissionScreen(
    state = CommissionStates.fboState,
    onAction = {},
  )
}

internal val fbsPreview: @Composable () -> Unit = {
  CommissionScreen(
    state = CommissionStates.fbsState,
    onAction = {},
  )
}
