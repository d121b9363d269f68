/*
 * Holds the parameters of a barcode PDF request: sku, barcode, width, height, count, and
 * printerType, which is sent under the JSON key media_type.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodePdfRequest(
    @Json(name = "sku") val sku: Long,
    @Json(name = "barcode") val barcode: String,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "count") val count: Int,
    @Json(name = "media_type") val printerType: String,
)
