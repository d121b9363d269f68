/*
 * Holds paging fields and a list of states, which Moshi writes under the snake_case keys given in
 * each @Json annotation.
 */
package ru.renlero.seller.supplies.list.master.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.supplies.common.data.dto.SuppliesStateDTO

/**
 * With generateAdapter, Moshi uses the companion SuppliesListRequestJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
data class SuppliesListRequest(
    @Json(name = "last_id")
    val lastId: String,
    @Json(name = "page_number")
    val pageNumber: Int,
    @Json(name = "page_size")
    val pageSize: Int,
    @Json(name = "states")
    val states: List<SuppliesStateDTO>
)
