/*
 * Describes one node of a category tree read from JSON: fields map to snake_case keys, both
 * description ids may be null, and nodes nests children of this same type.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommercialCategoryResponse(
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
    val nodes: List<CommercialCategoryResponse>
)
