/*
 * Barcode status enum that @Json maps to the strings Accepted, Failed and Pending. It is also
 * Serializable.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
enum class BarcodeStatusDTO : Serializable {
    @Json(name = "Accepted")
    ACCEPTED,

    @Json(name = "Failed")
    FAILED,

    @Json(name = "Pending")
    PENDING
}
