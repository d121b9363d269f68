/*
 * Moshi model for a postings page query: page, limit, warehouse and status_alias are required when
 * decoded, while search, the two date bounds and warehouse_ids may be left out.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.time.LocalDate

import ru.renlero.seller_app.common.data.model.WarehouseType

@JsonClass(generateAdapter = true)
data class PostingsRequest(
    @Json(name = "page") val page: Int,
    @Json(name = "limit") val limit: Int,
    @Json(name = "warehouse") val warehouse: WarehouseType,
    @Json(name = "search") val search: String?,
    @Json(name = "status_alias") val status: List<Posting.Status>,
    @Json(name = "date_from") val periodFrom: LocalDate?,
    @Json(name = "date_to") val periodTo: LocalDate?,
    @Json(name = "warehouse_ids") val warehouseIds: List<String>?,
)
