/*
 * Holds one field-level error: a code, a message, the offending value, and the field it concerns,
 * given as an EditProductAttrsFieldDTO constant.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsErrorDetailDTO(

    @Json(name = "code")
    val code: String,

    @Json(name = "message")
    val message: String,

    @Json(name = "name")
    val name: EditProductAttrsFieldDTO,

    @Json(name = "value")
    val value: String,
)
