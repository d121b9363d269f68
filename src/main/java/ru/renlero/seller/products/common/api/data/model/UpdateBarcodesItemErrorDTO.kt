/*
 * Holds one item's error from a barcode update as a code and a message, both required strings.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
        generateAdapter = true
)
data class UpdateBarcodesItemErrorDTO(
        @Json(name = "code")
        val code: String,
        @Json(name = "message")
        val message: String
)
