/*
 * Moshi model for an error body: required string code and message plus a required list of detail
 * objects.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductErrorDTO(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "details")
    val details: List<CreateProductErrorDetailDTO>
)
