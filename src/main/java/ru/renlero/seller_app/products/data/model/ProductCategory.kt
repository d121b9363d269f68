/*
 * Holds one category node whose nodes list nests further ProductCategory values, which forms a
 * tree.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategory(
    @Json(name = "disabled") val disabled: Boolean,
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String,
    @Json(name = "nodes") val nodes: List<ProductCategory>
)
