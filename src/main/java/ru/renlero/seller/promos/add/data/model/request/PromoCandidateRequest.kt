/*
 * Moshi request body for querying promo candidates, with filter and paging fields. Only lastId and
 * limit have no defaults and must be passed, and lastId may be null. Every other field defaults to
 * an empty string or an empty list.
 */
package ru.renlero.seller.promos.add.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoCandidateRequest(
    @Json(name = "action_id")
    val actionId: String = "",
    @Json(name = "find")
    val find: String = "",
    @Json(name = "last_id")
    val lastId: String?,
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "page")
    val page: String = "",
    @Json(name = "product_ids")
    val productIds: List<String> = emptyList(),
    @Json(name = "search_last_id")
    val searchLastId: String = ""
)
