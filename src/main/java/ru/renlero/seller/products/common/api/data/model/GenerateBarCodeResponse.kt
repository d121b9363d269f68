/*
 * Wraps the single required barcode string read from a JSON object.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateBarCodeResponse(
    @Json(name = "barcode") 
    val barcode: String
)
