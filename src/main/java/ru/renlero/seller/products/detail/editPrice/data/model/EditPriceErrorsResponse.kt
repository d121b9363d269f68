/*
 * Wraps the list of field errors that the server returns for a price edit.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceErrorsResponse(
    @Json(name = "errors") val errors: List<EditPriceErrorDTO>,
)
