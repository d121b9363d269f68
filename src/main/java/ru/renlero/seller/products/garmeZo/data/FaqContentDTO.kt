/*
 * FAQ content block decoded by Moshi: type is required, while text, url and list_items may be
 * absent, each then defaulting to null.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqContentDTO(
    @Json(name = "type")       val type: FaqContentTypeDTO,
    @Json(name = "text")       val text: String? = null,
    @Json(name = "url")        val url: String? = null,
    @Json(name = "list_items") val listItems: List<FaqContentListItems>? = null,
)
