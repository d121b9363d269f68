/*
 * Carries one required attribute id, sent under the JSON key attribute_id.
 */
package ru.renlero.seller.postings.postings.detail.country.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DictionaryRequest(
    @Json(name = "attribute_id")
    val attributeId: String
)
