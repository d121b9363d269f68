/*
 * Pairs an attribute id with its value list, both required, under the JSON keys attribute_id and
 * values.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsSequenceFieldDTO(
  @Json(name = "attribute_id") val attrId: String,
  @Json(name = "values") val values: List<AttrsSequenceFieldValueDTO>
)
