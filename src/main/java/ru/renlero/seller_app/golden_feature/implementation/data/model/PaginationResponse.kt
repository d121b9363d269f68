/*
 * One page of tasks plus has_next, which tells the caller whether to request another page. The
 * SkipBadElements qualifier on items selects the adapter Moshi registered for it.
 */
package ru.renlero.seller_app.golden_feature.implementation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class PaginationResponse(
    @Json(name = "tasks")
    @SkipBadElements
    val items: List<GoldenPaginationItemDTO>,
    @Json(name = "has_next")
    val hasNext: Boolean,
)
