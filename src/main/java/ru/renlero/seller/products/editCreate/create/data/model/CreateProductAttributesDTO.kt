/*
 * Moshi model for one attribute: a required string id plus a required list of value objects.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductAttributesDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "values")
    val values: List<CreateProductAttributesValueDTO>
)
