/*
 * Request body carrying one optional warehouse_id, which may be sent as null.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CarriageCheckRequest(
    @Json(name = "warehouse_id") public val warehouseId: String?
)
