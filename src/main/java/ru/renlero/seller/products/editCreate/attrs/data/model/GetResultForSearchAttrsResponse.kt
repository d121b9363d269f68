/*
 * Search result holding the list of matching values; the values key is required.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetResultForSearchAttrsResponse(
    @Json(name = "values") val values: List<ValueDTO>
)
