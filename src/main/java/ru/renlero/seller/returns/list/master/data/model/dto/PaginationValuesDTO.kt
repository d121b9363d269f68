/*
 * Moshi model for a pagination position made of a value and an id, both nullable.
 */
package ru.renlero.seller.returns.list.master.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationValuesDTO(
    @Json(name = "value") val value: String?,
    @Json(name = "id") val id: String?
)
