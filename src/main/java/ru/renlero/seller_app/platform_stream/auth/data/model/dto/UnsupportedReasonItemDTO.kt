/*
 * Pairs a key with two ReasonBodyDTO texts under main and change_company, all required and
 * non-null.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnsupportedReasonItemDTO(
    @Json(name = "key") val key: String,
    @Json(name = "main") val main: ReasonBodyDTO,
    @Json(name = "change_company") val changeCompany: ReasonBodyDTO,
)
