/*
 * Model of one posting as decoded by Moshi, with its products, barcodes, timestamps and two status
 * enums. Only cutoff may be null. The LocalDateTime fields need a LocalDateTime adapter supplied
 * to the Moshi instance, since Moshi has none built in.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime
import ru.renlero.seller_app.common.data.model.WarehouseType

@JsonClass(generateAdapter = true)
data class Posting(
    @Json(name = "cutoff") val cutoff: LocalDateTime?,
    @Json(name = "date_accepted") val dateAccepted: LocalDateTime,
    @Json(name = "id") val id: String,
    @Json(name = "items") val products: List<PostingProduct>,
    @Json(name = "log_barcode") val logBarcode: String,
    @Json(name = "order_id") val orderId: String,
    @Json(name = "scanner_status_alias") val scannerStatus: ScannerStatus,
    @Json(name = "status") val status: Status,
    @Json(name = "warehouse") val warehouseType: WarehouseType,
    @Json(name = "web_barcode") val webBarcode: String,
    @Json(name = "tpl_integration_type") val tplIntegrationType: String,
    @Json(name = "status_id") val statusId: Int
) {
    @JsonClass(generateAdapter = false)
    enum class ScannerStatus {
        @Json(name = "STATUS_ACCEPT_ACT") ACCEPT_ACT,
        @Json(name = "STATUS_SHIP_LATER") SHIP_LATER,
        @Json(name = "STATUS_SHIP_TODAY") SHIP_TODAY,
        @Json(name = "STATUS_NOT_ACCEPTED") NOT_ACCEPTED,
        @Json(name = "STATUS_ARBITRATION") ARBITRATION,
        @Json(name = "STATUS_ERROR") ERROR,
        @Json(name = "STATUS_DELIVERING") DELIVERING,
        @Json(name = "STATUS_DELIVERED") DELIVERED,
        @Json(name = "STATUS_CANCELLED_BY_BUYER") CANCELLED_BY_BUYER,
        @Json(name = "STATUS_CANCELLED_BY_OZON") CANCELLED_BY_OZON,
        @Json(name = "STATUS_NOT_FOUND") NOT_FOUND
    }

    @JsonClass(generateAdapter = false)
    enum class Status {
        AWAITING_APPROVE,
        AWAITING_PACKAGING,
        AWAITING_DELIVER,
        ARBITRATION,
        NOT_ACCEPTED,
        DELIVERING,
        DELIVERED,
        CANCELLED,
        DRIVER_PICKUP
    }
}
