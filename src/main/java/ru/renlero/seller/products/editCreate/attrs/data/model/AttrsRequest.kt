/*
 * Carries a commercial category id and a product id, optional description category and type ids,
 * and a copy flag that defaults to false. All fields are serialized under snake_case JSON keys.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsRequest(
    @Json(name = "commercial_category_id")
    val categoryId: String,
    @Json(name = "description_category_id")
    val descriptionCategoryId: String?,
    @Json(name = "description_type_id")
    val descriptionTypeId: String?,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "is_copying_own_product")
    val isCopyingOwnProduct: Boolean = false
)
