/*
 * Wraps the fields list of an attribute sequence, read from the required JSON key fields.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsSequenceDTO(
  @Json(name = "fields") val fields: List<AttrsSequenceFieldDTO>
)
