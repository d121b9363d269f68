/*
 * Wraps one optional string under the JSON key value.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLHtmlDTO(
    @Json(name = "value")
    val value: String?
)
