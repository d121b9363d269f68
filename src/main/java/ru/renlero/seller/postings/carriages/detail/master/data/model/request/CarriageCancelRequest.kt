/*
 * Holds the two identifiers sent in the body of a carriage cancel request; Moshi serializes them
 * under the snake_case keys carriage_id and company_id.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriageCancelRequest(
    /**
     * Идентификатор перевозки.
     */
    @Json(name = "carriage_id")
    val carriageId: String,
    /**
     * Идентификатор компании.
     */
    @Json(name = "company_id")
    val companyId: String,
)
