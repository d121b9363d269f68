/*
 * Holds the top-level finance report: the balance sheet, the indicator list and the period, none
 * of which has a default. The SkipBadElements qualifier on the list selects which list adapter
 * Moshi uses.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
public data class FinanceReportDTO(
    @Json(name = "balance_sheet")
    public val balanceDetails: BalanceDetailsDTO,
    @Json(name = "indicators")
    @SkipBadElements
    public val reportItems: List<FinanceReportInfoItemDTO>,
    @Json(name = "period")
    public val period: PeriodDTO,
)
