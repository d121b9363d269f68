/*
 * Lists the actions the period picker sends to its view model: close, retry loading, or pick a
 * period.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation

import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem
import ru.renlero.seller_app.common.presentation.model.BasePickItem

sealed class PickPeriodAction {
    object CloseAction : PickPeriodAction()

    object RetryAction : PickPeriodAction()

    class ItemClickedAction(item: FinanceReportPeriodItem) : PickPeriodAction() {
        /**
         * The item is exposed as BasePickItem<*>, the shared pick-item type passed as the router
         * result.
         */
        val item: BasePickItem<*> = item
    }
}
