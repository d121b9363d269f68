/*
 * Renders FinanceReportScreen loaded, not refreshing, with a fixed period label and
 * ViewTextHelpers.sampleFinanceReport data, ignoring actions.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import androidx.compose.runtime.Composable
import io.sentry.ViewTextHelpers

internal val PeriodLambda: @Composable () -> Unit = {
  FinanceReportScreen(FinanceReportState(isLoading=false, isRefreshing=false,
      periodLabel="15 - 20 октября 2020", data=ViewTextHelpers.sampleFinanceReport()), onAction=PeriodOnActionLambda)
}
