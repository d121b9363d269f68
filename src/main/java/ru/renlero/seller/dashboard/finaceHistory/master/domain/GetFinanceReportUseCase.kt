/*
 * Loads a finance report through DashboardRepository and turns it into a FinanceReportVO for
 * display. The suspending execute call fetches the raw report, then, with the FinanceReportMapper
 * as receiver, builds the period text, converts the three balance amounts into currency values and
 * maps each report item.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain

import currency.CurrencyConstants
import app.finance.FinanceReportVO
import dashboard.finance.mapping.FinanceReportMapper
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller_app.core.utils.formatDateTime

class GetFinanceReportUseCase(
    private val repository: DashboardRepository,
    private val financeReportMapper: FinanceReportMapper
) {
    suspend fun execute(tenantId: Long?, feature: Boolean): FinanceReportVO {
        val report = repository.getFinanceReport(tenantId, feature)
        return with(financeReportMapper) {
            val balanceDetails = report.balanceDetails
            // The currency always comes from CurrencyConstants, not from the report, so every
            // amount is shown in the default currency.
            val currencyCode = CurrencyConstants.defaultCurrency.code
            FinanceReportVO(
                periodRange = report.period.start.formatDateTime("d") + " \u2014 " +
                    report.period.end.formatDateTime("d MMMM yyyy"),
                balanceAtStartOfPeriod = currencyHelper.fromLong(balanceDetails.initialBalance, currencyCode),
                paidInPeriod = currencyHelper.fromLong(balanceDetails.paidAmount, currencyCode),
                balanceAtEndOfPeriod = currencyHelper.fromLong(balanceDetails.endBalance, currencyCode),
                reportItems = report.reportItems.map { mapReportItem(it) },
                turnovers = balanceDetails.turnovers
            )
        }
    }
}
