/*
 * Response of a shipment check holding whether a shipment can be created, notices, an optional
 * existing shipment, the first-mile type and an entrusted-acceptance flag; every field except
 * existingShipment is non-null.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.auth.data.model.data.FirstMileType

@JsonClass(generateAdapter = true)
public data class CheckShipmentResponse(
    @Json(name = "can_create") public val canCreate: Boolean,
    @Json(name = "notices") public val notices: List<ShipmentNotice>,
    @Json(name = "existing_carriage") public val existingShipment: ExistingShipment?,
    @Json(name = "first_mile_type") public val firstMileType: FirstMileType,
    @Json(name = "has_entrusted_acceptance") public val hasEntrustedAcceptance: Boolean
)
