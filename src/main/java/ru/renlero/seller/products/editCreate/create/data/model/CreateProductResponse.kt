/*
 * Holds the create-product reply: a product id that may be null and a required list of errors.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductResponse(
    @param:Json(name = "product_id")
    val productId: String?,
    @param:Json(name = "errors")
    val errors: List<CreateProductErrorDTO>
)
