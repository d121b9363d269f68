/*
 * Ignores every FinanceReportAction; PeriodLambda passes it as the screen's handler.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

internal object PeriodOnActionLambda : Function1<FinanceReportAction, Unit> {
  public override fun invoke(action: FinanceReportAction): Unit {
  }
}
