package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Edit product attrs response
 * @param errors List of errors
 */
@JsonClass(generateAdapter = true)
data class EditProductAttrsResponse(
    @Json(name = "errors") val errors: List<EditProductAttrsErrorDTO>
)
