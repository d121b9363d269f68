package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * None of these fields has a default. A missing or null value fails parsing.
 */
@JsonClass(generateAdapter = true)
data class FinanceReportDTO(
    // остатки на счете продавца
    @Json(name = "balance_sheet")
    val balanceDetails: BalanceDetailsDTO,

    // данные для отображения на экране
    // $TODO: возможно нужно оставить только те, что не пустые
    @Json(name = "indicators")
    @SkipBadElements
    val reportItems: List<FinanceReportInfoItemDTO>,

    // период отчета
    @Json(name = "period")
    val period: PeriodDTO
)
