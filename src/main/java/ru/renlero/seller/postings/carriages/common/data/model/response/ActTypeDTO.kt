/*
 * Maps act type strings in JSON to enum constants, with an empty string decoding as UNKNOWN.
 */
package ru.renlero.seller.postings.carriages.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ActTypeDTO {
    @Json(name = "") UNKNOWN,
    @Json(name = "printed") PRINTED,
    @Json(name = "ozon_digital") OZON_DIGITAL
}
