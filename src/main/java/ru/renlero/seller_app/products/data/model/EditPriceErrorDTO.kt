/*
 * Moshi-parsed error from a price edit: a code, a message, and the EditPriceField it refers to.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
    @Json(name = "field") val field: EditPriceField
)
