/*
 * Moshi model for one attribute value, with three required string fields named complex_sequence,
 * dictionary_value_id and value in JSON.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductAttributesValueDTO(
    @Json(name = "complex_sequence")
    val complexSequence: String,
    @Json(name = "dictionary_value_id")
    val dictionaryValueId: String,
    @Json(name = "value")
    val value: String
)
