/*
 * Holds one finance report as read from JSON: flat money totals, three name/amount lists for
 * fines, services and others, and a nested period that formats its own date-range text. Each @Json
 * name maps a snake_case key to a property, and FinanceReportJsonAdapter reads and writes exactly
 * these keys. invoiceTransfer and paymentAmount are the only nullable values, so only they may be
 * absent or null in input.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.google.android.gms.internal.vision.DateHelpers
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class FinanceReport(
    @Json(name = "begin_balance") val beginBalance: Float,
    @Json(name = "commission") val commission: Float,
    @Json(name = "commission_vat") val commissionVat: Float,
    @Json(name = "end_balance") val endBalance: Float,
    @Json(name = "fines") val fines: List<Fine>,
    @Json(name = "invoice_transfer") val invoiceTransfer: Float?,
    @Json(name = "item_delivery_amount") val itemDeliveryAmount: Float,
    @Json(name = "item_return_amount") val itemReturnAmount: Float,
    @Json(name = "orders_amount") val ordersAmount: Float,
    @Json(name = "other_turnovers") val otherTurnovers: Float,
    @Json(name = "payment_amount") val paymentAmount: Float?,
    @Json(name = "period") val period: Period,
    @Json(name = "returns_amount") val returnsAmount: Float,
    @Json(name = "returns_commission") val returnsCommission: Float,
    @Json(name = "returns_commission_vat") val returnsCommissionVat: Float,
    @Json(name = "services") val services: List<Service>,
    @Json(name = "transfer") val transfer: Float,
    @Json(name = "transfer_delivery_amount") val transferDeliveryAmount: Float,
    @Json(name = "transfer_delivery_amount_return") val transferDeliveryAmountReturn: Float,
    @Json(name = "compensation_delivery_amount_return") val compensationDeliveryAmountReturn: Float,
    @Json(name = "others") val others: List<OtherInfo>
) {
    /**
     * One named fine and its amount; Service and OtherInfo below have the same two fields under
     * separate types.
     */
    @JsonClass(generateAdapter = true)
    data class Fine(
        @Json(name = "amount") val amount: Float,
        @Json(name = "name") val name: String
    )

    /**
     * Bounds of the reported period: the JSON keys "from" and "to" fill start and end, and id is
     * read as a Long.
     */
    @JsonClass(generateAdapter = true)
    data class Period(
        @Json(name = "from") val start: LocalDateTime,
        @Json(name = "id") val id: Long,
        @Json(name = "to") val end: LocalDateTime
    ) {
        /**
         * Joins the two ends with a spaced em dash, formatting start with the pattern "d" and end
         * with "d MMMM yyyy".
         */
        fun formatDateRange() =
            "${DateHelpers.formatDateTime(start, "d")} — ${DateHelpers.formatDateTime(end, "d MMMM yyyy")}"
    }

    @JsonClass(generateAdapter = true)
    data class Service(
        @Json(name = "amount") val amount: Float,
        @Json(name = "name") val name: String
    )

    @JsonClass(generateAdapter = true)
    data class OtherInfo(
        @Json(name = "amount") val amount: Float,
        @Json(name = "name") val name: String
    )
}
