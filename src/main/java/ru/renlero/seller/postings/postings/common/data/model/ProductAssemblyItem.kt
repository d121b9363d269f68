/*
 * Moshi-serialized package in an assembly request, holding the list of products it contains.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductAssemblyItem(
    @Json(name = "items")
    val items: List<ProductAssembly>
)
