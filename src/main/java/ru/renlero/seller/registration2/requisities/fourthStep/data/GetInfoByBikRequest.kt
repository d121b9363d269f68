/*
 * Holds one bik string, which Moshi serializes under the JSON key bik.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetInfoByBikRequest(
    @Json(name = "bik")
    val bik: String,
)
