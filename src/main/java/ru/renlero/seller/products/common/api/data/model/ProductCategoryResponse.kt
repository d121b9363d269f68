/*
 * Describes one category node for Moshi. nodes holds child categories of the same type, so a
 * response forms a tree of any depth, with empty lists at the leaves.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCategoryResponse(
    @Json(name = "disabled")
    val disabled: Boolean,
    @Json(name = "id")
    val id: String,
    @Json(name = "description_category_id")
    val descriptionCategoryId: String?,
    @Json(name = "description_type_id")
    val descriptionTypeId: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "nodes")
    val nodes: List<ProductCategoryResponse>,
)
