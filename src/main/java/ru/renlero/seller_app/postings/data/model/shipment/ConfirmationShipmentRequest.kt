/*
 * Request confirming a shipment, with optional containers_count, required first_mile_type and
 * optional warehouse_id under these snake_case keys.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.auth.data.model.data.FirstMileType

@JsonClass(generateAdapter = true)
public data class ConfirmationShipmentRequest(
    @Json(name = "containers_count") public val containersCount: Int?,
    @Json(name = "first_mile_type") public val firstMileType: FirstMileType,
    @Json(name = "warehouse_id") public val warehouseId: String?
)
