/*
 * Ignores every FinanceReportAction; EmptyValueShownLambda passes it as the screen's handler.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

internal object EmptyValueShownOnActionLambda : Function1<FinanceReportAction, Unit> {
  public override fun invoke(action: FinanceReportAction): Unit {
  }
}
