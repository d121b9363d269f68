/*
 * Holds a text area's hint, field name, limit, minimum length and error flag, along with value and
 * label, which are the only fields that default to null.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLTextAreaDTO(
   @Json(name = "hint") val hint: String,
   @Json(name = "field_name") val fieldName: String,
   @Json(name = "value") val value: String? = null,
   @Json(name = "limit") val limit: Int,
   @Json(name = "label") val label: String? = null,
   @Json(name = "has_error") val hasError: Boolean,
   @Json(name = "min_length") val minLength: Int,
)
