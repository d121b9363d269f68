/*
 * Holds the reply to an attribute edit as a required list of error entries under the errors key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsResponse(
  @Json(name = "errors") val errors: List<EditProductAttrsErrorDTO>
)
