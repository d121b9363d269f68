/*
 * Describes one error from the server: a code, a message and the EditPriceField it refers to.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "field") val field: EditPriceField,
)
