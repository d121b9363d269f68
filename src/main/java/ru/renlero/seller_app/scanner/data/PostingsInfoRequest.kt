/*
 * Moshi-serializable request body carrying one barcode under the JSON key barcode.
 */
package ru.renlero.seller_app.scanner.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostingsInfoRequest(
    @Json(name = "barcode")
    val barcode: String
)
