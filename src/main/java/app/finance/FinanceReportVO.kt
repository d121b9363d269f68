package app.finance

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Информация о финансовом отчете.
 * @param periodRange дипазон отчета
 * @param balanceAtStartOfPeriod баланс на начало периода
 * @param paidInPeriod выплачено за период
 * @param balanceAtEndOfPeriod баланс на конец периода
 * @param reportItems список элементов отчета
 * @param turnovers оборачиваемость товаров
 */
data class FinanceReportVO(
    val periodRange: String,
    val balanceAtStartOfPeriod: MoneyVO,
    val paidInPeriod: MoneyVO,
    val balanceAtEndOfPeriod: MoneyVO,
    val reportItems: List<FinanceReportInfoItem>,
    val turnovers: Long
) {
    /**
     * Builds a report without a period or turnovers. periodRange gets a fixed text and turnovers
     * is always 0.
     */
    constructor(
        balanceAtStartOfPeriod: MoneyVO,
        paidInPeriod: MoneyVO,
        balanceAtEndOfPeriod: MoneyVO,
        reportItems: List<FinanceReportInfoItem>
    ) : this (
        periodRange  = "15 - 20 октября 2020",
        balanceAtStartOfPeriod  = balanceAtStartOfPeriod,
        paidInPeriod = paidInPeriod,
        balanceAtEndOfPeriod  = balanceAtEndOfPeriod,
        reportItems  = reportItems,
        turnovers = 0L
    )
}
