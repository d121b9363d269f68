/*
 * Act type and status of a carriage, read from a JSON object in which both keys are required.
 */
package ru.renlero.seller.postings.carriages.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriageStatusResponse(
    @Json(name = "act_type") val actTypeDTO: ActTypeDTO,
    @Json(name = "status") val status: CarriageStatusDTO
)
