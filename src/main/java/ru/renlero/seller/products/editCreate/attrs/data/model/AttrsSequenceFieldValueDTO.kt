/*
 * One value entry holding a string id and a string value, both required in JSON.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsSequenceFieldValueDTO(
  @Json(name = "id") val id: String,
  @Json(name = "value") val value: String
)
