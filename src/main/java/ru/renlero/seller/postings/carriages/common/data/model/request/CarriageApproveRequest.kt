/*
 * Request body with a carriage id, a company id and an optional containers count that defaults to
 * null, serialized under snake_case keys.
 */
package ru.renlero.seller.postings.carriages.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriageApproveRequest(

    @Json(name = "carriage_id")
    val carriageId: String,

    @Json(name = "company_id")
    val companyId: String,

    @Json(name = "containers_count")
    val containersCount: Int? = null,
)
