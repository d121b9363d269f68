/*
 * Moshi model holding a limit, a value and an id for return list pagination, each defaulting to
 * null when absent.
 */
package ru.renlero.seller.returns.list.master.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnListPaginationDTO(
    @Json(name = "limit") val limit: Int? = null,
    @Json(name = "value") val value: String? = null,
    @Json(name = "id") val id: String? = null
)
