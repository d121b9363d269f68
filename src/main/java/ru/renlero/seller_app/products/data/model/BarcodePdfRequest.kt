/*
 * JSON request body for barcode output for one SKU, giving the label size and count.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The printerType property is read and written under the JSON key media_type.
 */
@JsonClass(generateAdapter = true)
data class BarcodePdfRequest(
    @Json(name = "sku") val sku: Long,
    @Json(name = "barcode") val barcode: String,
    @Json(name = "width") val width: Int,
    @Json(name = "height") val height: Int,
    @Json(name = "count") val count: Int,
    @Json(name = "media_type") val printerType: String
)
