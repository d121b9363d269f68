/*
 * Holds five order-stage counts for a warehouse, each bound to its snake_case JSON key by @Json.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five counts are non-nullable Int values.
 */
@JsonClass(generateAdapter = true)
public data class WarehouseData(
    @Json(name = "awaiting_packaging") public val awaitingPackaging: Int,
    @Json(name = "awaiting_deliver") public val awaitingDeliver: Int,
    @Json(name = "cancelled") public val cancelled: Int,
    @Json(name = "delivered") public val delivered: Int,
    @Json(name = "delivering") public val delivering: Int,
) {
    /**
     * Overriding toString replaces the data-class version, so any new field must be added here by
     * hand to appear in the string.
     */
    override fun toString(): String = "WarehouseData(awaitingPackaging=$awaitingPackaging, " +
        "awaitingDeliver=$awaitingDeliver, cancelled=$cancelled, delivered=$delivered, " +
        "delivering=$delivering)"
}
