/*
 * Request body for an attribute value search: the attribute id, description category id and search
 * text are required, while limit may be null.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetResultForSearchAttrsRequest(
    @Json(name = "attribute_id") val attributeId: String,
    @Json(name = "description_category_id") val descriptionCategoryId: String,
    @Json(name = "limit") val limit: String?,
    @Json(name = "search") val search: String
)
