/*
 * Holds three required integer FBS counts: arbitration, awaiting delivery today and awaiting
 * packaging today.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FbsSummary(
    @Json(name = "arbitration") val arbitration: Int,
    @Json(name = "awaiting_deliver_today") val awaitingDeliverToday: Int,
    @Json(name = "awaiting_packaging_today") val awaitingPackagingToday: Int
)
