/*
 * One scanned posting as its JSON object maps it. Several property names differ from their keys
 * (items, scanner_status_alias, warehouse), and only cutoff may be absent or null.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ScannerPosting(
    @Json(name = "cutoff") val cutoff: LocalDateTime?,
    @Json(name = "id") val id: String,
    @Json(name = "items") val products: List<ScannerPostingProduct>,
    @Json(name = "log_barcode") val logBarcode: String,
    @Json(name = "scanner_status_alias") val scannerStatus: ScannerStatus,
    @Json(name = "warehouse") val warehouseType: ScannerWarehouseType,
    @Json(name = "web_barcode") val webBarcode: String
)
