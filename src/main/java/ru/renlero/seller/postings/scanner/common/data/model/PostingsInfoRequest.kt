/*
 * Request body holding one barcode, written as the JSON object {"barcode": ...}.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PostingsInfoRequest(
    @Json(name = "barcode") val barcode: String,
)
