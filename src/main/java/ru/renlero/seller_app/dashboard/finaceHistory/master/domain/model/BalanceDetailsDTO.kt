/*
 * Holds the balance sheet figures of a finance report, each a Long read from a snake_case JSON
 * key; only turnovers has a default, 0, so the other four must be present.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class BalanceDetailsDTO(
    @Json(name = "end_balance")
    public val endBalance: Long,
    @Json(name = "initial_balance")
    public val initialBalance: Long,
    @Json(name = "invoice_transfer")
    public val invoiceTransfer: Long,
    @Json(name = "paid_amount")
    public val paidAmount: Long,
    @Json(name = "turnovers")
    public val turnovers: Long = 0,
)
