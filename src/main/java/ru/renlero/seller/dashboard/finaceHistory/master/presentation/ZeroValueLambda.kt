/*
 * Renders FinanceReportScreen loading and not refreshing, other state fields at defaults, actions
 * ignored.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import androidx.compose.runtime.Composable

internal val ZeroValueLambda: @Composable () -> Unit = {
  FinanceReportScreen(FinanceReportState(isLoading=true, isRefreshing=false), ZeroValueOnActionLambda)
}
