/*
 * Carries the dictionary value ids to look up, serialized as the dictionary_value_ids string
 * array.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAttrDictionaryValuesRequest(
    @Json(name = "dictionary_value_ids")
    val dictionaryValueIds: List<String>
)
