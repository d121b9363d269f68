/*
 * Moshi model for one error detail entry, holding four required strings: code, message, name and
 * value.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductErrorDetailDTO(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "value")
    val value: String
)
