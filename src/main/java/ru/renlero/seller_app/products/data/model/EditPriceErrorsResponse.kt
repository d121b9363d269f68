/*
 * Wraps the list of price-edit errors read from the JSON "errors" key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPriceErrorsResponse(
    @Json(name = "errors") val errors: List<EditPriceErrorDTO>,
)
