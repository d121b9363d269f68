/*
 * Return history screen state, empty until the view model loads cached history.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation

import returns.history.ReturnDetailHistoryItemVO

data class ReturnHistoryViewState(
    val historyList: List<ReturnDetailHistoryItemVO> = emptyList(),
)
