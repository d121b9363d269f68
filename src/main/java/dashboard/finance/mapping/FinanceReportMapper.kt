/*
 * Recursively maps a finance report DTO and its sub-items into display items, converting each long
 * value to money in the default currency.
 */
package dashboard.finance.mapping

import app.finance.FinanceReportInfoItem
import app.money2.MoneyFactory
import currency.CurrencyConstants
import ru.renlero.seller.dashboard.finaceHistory.master.domain.model.FinanceReportInfoItemDTO

class FinanceReportMapper(val currencyHelper: MoneyFactory) {

    fun mapReportItem(report: FinanceReportInfoItemDTO): FinanceReportInfoItem {
        // Visible when the value is positive or the DTO asks to show zero, so zero and negative
        // values are hidden unless needShowZero is set.
        val isVisible = report.value > 0 || report.needShowZero
        val value = currencyHelper.fromLong(
            report.value,
            CurrencyConstants.defaultCurrency.code
        )
        return FinanceReportInfoItem(
            mutableListOf<FinanceReportInfoItem>().apply {
                report.subItems.forEach {
                    add(mapReportItem(it))
                }
            },
            report.name,
            value,
            isVisible
        )
    }
}
