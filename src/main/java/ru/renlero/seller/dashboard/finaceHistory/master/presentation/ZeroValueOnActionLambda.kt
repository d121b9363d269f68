/*
 * Ignores every FinanceReportAction; ZeroValueLambda passes it as the screen's handler.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

internal object ZeroValueOnActionLambda : Function1<FinanceReportAction, Unit> {
  public override fun invoke(action: FinanceReportAction): Unit {
  }
}
