/*
 * Lists the events the finance report screen sends to its view model, which handles all five kinds
 * in onAction.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation

internal sealed class FinanceReportAction {
    object Close : FinanceReportAction()
    object Refresh : FinanceReportAction()
    object OpenHelp : FinanceReportAction()
    data class OnInfoIconClick(val title: String, val info: String): FinanceReportAction()
    data class OnPeriodPicked(val periodItemId: Long) : FinanceReportAction()
}
