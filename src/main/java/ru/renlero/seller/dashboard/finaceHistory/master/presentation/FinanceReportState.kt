package ru.renlero.seller.dashboard.finaceHistory.master.presentation

import app.finance.FinanceReportVO

/**
 * Holds what the finance report screen shows; the view model replaces it with copies, and the
 * defaults mean nothing loaded and no period chosen.
 */
internal data class FinanceReportState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val isError: Boolean = false,
    val isNetworkError: Boolean = false,
    val periodLabel: String = "",
    val data: FinanceReportVO? = null,
    val currentPeriodItemId: Long? = null
)
