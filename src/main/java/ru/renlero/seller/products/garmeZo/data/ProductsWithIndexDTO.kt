/*
 * A titled and subtitled group of IndexDTO entries from JSON, with an Int sort_order read
 * alongside them.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductsWithIndexDTO(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "sort_order")
    val sortOrder: Int,
    @Json(name = "indexes")
    val indexes: List<IndexDTO>
)
