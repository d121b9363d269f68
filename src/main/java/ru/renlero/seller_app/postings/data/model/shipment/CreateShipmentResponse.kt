/*
 * Response to shipment creation, wrapping the created Shipment under the carriage key.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CreateShipmentResponse(
    @Json(name = "carriage") public val shipment: Shipment
)
