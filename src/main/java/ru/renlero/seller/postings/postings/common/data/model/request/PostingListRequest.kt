/*
 * Describes a request for a list of postings. Each property maps to a snake_case JSON key. Only
 * limit and postingStatusAliases are non-null, so only those two must be present when the object
 * is read back from JSON.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO

@JsonClass(generateAdapter = true)
data class PostingListRequest(
    @Json(name = "cursor") val cursor: String?,
    @Json(name = "date_from") val dateFrom: LocalDate?,
    @Json(name = "date_to") val dateTo: LocalDate?,
    @Json(name = "delivery_method_id") val deliveryMethodId: String?,
    @Json(name = "limit") val limit: Int,
    @Json(name = "search") val search: String?,
    @Json(name = "status_alias") val postingStatusAliases: List<PostingStatusDTO>,
    @Json(name = "warehouse_ids") val warehouseIds: List<String>?,
)
