/*
 * One attribute value entry, with required complex_sequence and dictionary_value_id strings and a
 * value that may be null or absent.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateGeneralAttrsValues(
    @Json(name = "complex_sequence") val complexSequence: String,
    @Json(name = "dictionary_value_id") val dictionaryValueId: String,
    @Json(name = "value") val value: String?
)
