/*
 * Request body for a carriage's posting list; the actId property is sent as carriage_id, and
 * status may be null.
 */
package ru.renlero.seller.postings.carriages.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriagePostingListRequest(

    @Json(name = "carriage_id")
    val actId: String,

    @Json(name = "company_id")
    val companyId: String,

    @Json(name = "status")
    val status: List<String>?,
)
