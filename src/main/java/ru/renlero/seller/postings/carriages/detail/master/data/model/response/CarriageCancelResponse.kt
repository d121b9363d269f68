/*
 * Response body of a carriage cancel call: a single required carriage_status field, which Moshi
 * deserializes into CarriageStatusDTO.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO

@JsonClass(generateAdapter = true)
data class CarriageCancelResponse(
    /**
     * Статус перевозки.
     */
    @Json(name = "carriage_status")
    val carriageStatus: CarriageStatusDTO,
)
