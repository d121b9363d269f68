/*
 * Renders FinanceReportScreen refreshing but not loading, other state fields at defaults, actions
 * ignored.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import androidx.compose.runtime.Composable

internal val EmptyValueShownLambda: @Composable () -> Unit = {
  FinanceReportScreen(FinanceReportState(isLoading=false, isRefreshing=true), EmptyValueShownOnActionLambda)
}
