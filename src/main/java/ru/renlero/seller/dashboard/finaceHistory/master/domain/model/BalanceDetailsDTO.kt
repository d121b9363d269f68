package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * turnovers is the only optional field. When "turnovers" is missing it becomes 0; the other four
 * must always be present.
 */
@JsonClass(generateAdapter = true)
data class BalanceDetailsDTO(
    // нераспределено на конец периода
    @Json(name = "end_balance")
    val endBalance: Long,

    // нераспределено на начало периода
    @Json(name = "initial_balance")
    val initialBalance: Long,

    // перенос заявки на вывод
    @Json(name = "invoice_transfer")
    val invoiceTransfer: Long,

    // общая сумма выплат за период
    @Json(name = "paid_amount")
    val paidAmount: Long,

    // оборот
    @Json(name = "turnovers")
    val turnovers: Long = 0L
)
