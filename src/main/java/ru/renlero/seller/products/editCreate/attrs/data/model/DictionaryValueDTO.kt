/*
 * Holds one id and text value pair that is read from and written to JSON under keys with the same
 * names.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DictionaryValueDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "value")
    val value: String
)
