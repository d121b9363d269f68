/*
 * Immutable snapshot that the dialog screen renders: screenState picks the body, and list is read
 * only in CONTENT, which starts LOADING and empty.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem

data class PickFinancePeriodState(
    val screenState: ScreenState = ScreenState.LOADING,
    val list: List<FinanceReportPeriodItem> = emptyList(),
) {
    enum class ScreenState {
        LOADING,
        CONTENT,
        CONNECTION_ERROR,
        GENERAL_ERROR,
    }
}
