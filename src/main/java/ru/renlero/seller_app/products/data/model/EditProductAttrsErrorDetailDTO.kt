/*
 * One error detail: code, message and value strings plus a name of type EditProductAttrsFieldDTO,
 * all non-null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsErrorDetailDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "name") val name: EditProductAttrsFieldDTO,
    @Json(name = "value") val value: String,
)
