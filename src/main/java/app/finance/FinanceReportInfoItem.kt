/*
 * One finance report row: a named money value with nested sub-rows of the same type and a
 * show-in-report flag.
 */
package app.finance

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class FinanceReportInfoItem (
    val subItems: List<FinanceReportInfoItem>,
    val name: String,
    val value: MoneyVO,
    val showInReport: Boolean
)
