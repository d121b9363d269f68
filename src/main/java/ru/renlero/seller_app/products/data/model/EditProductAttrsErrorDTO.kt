/*
 * Holds one attribute-edit error: a code string, a message string and a required list of detail
 * entries.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "details") val details: List<EditProductAttrsErrorDetailDTO>,
    @Json(name = "message") val message: String,
)
