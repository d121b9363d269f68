/*
 * List entry for picking a period, pairing a display label with a finance report period id.
 */
package ru.renlero.seller_app.dashboards.presentation.finance_history

import ru.renlero.seller_app.common.presentation.dialog.PickItem

class FinanceReportPeriodItem(
    label: String,
    val periodId: Long,
) : PickItem(label)
