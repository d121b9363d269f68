/*
 * Carries the same four JSON keys and types as ExistingShipment, but carriage_id maps to id. Moshi
 * pairs this class with ShipmentJsonAdapter by name.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Shipment(
    @Json(name = "carriage_id")
    val id: Int,
    @Json(name = "containers_count")
    val containersCount: Int,
    @Json(name = "failed_postings")
    val failedPostings: List<String>,
    @Json(name = "is_container_label_printed")
    val isContainerLabelPrinted: Boolean,
)
