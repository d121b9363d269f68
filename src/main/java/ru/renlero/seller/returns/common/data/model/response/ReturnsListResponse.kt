/*
 * Holds one page of the returns list as decoded from JSON: a required flag and items, plus an
 * optional next-page flag, pre-filters and pagination.
 */
package ru.renlero.seller.returns.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.returns.common.data.model.dto.ReturnDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnsFiltersDTO
import ru.renlero.seller.returns.list.master.data.model.dto.PaginationValuesDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * has_next and pre_filters default to null when absent; pagination has no default but is nullable.
 */
@JsonClass(generateAdapter = true)
data class ReturnsListResponse(
    @Json(name = "has_any_returns")
    val hasAnyReturns: Boolean,
    @Json(name = "has_next")
    val hasNext: Boolean? = null,
    @Json(name = "items")
    @SkipBadElements
    val items: List<ReturnDTO>,
    @Json(name = "pre_filters")
    @SkipBadElements
    val filters: List<ReturnsFiltersDTO>? = null,
    @Json(name = "pagination")
    val paginationValues: PaginationValuesDTO?
)
