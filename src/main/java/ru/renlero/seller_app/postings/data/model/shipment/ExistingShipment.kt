/*
 * Holds one shipment's state as read from JSON. Moshi maps the snake_case keys, such as
 * carriage_id, onto these properties through ExistingShipmentJsonAdapter, which it finds by name.
 */
package ru.renlero.seller_app.postings.data.model.shipment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExistingShipment(
    @Json(name = "carriage_id")
    val shipmentId: Int,
    @Json(name = "containers_count")
    val containersCount: Int,
    @Json(name = "failed_postings")
    val failedPostings: List<String>,
    @Json(name = "is_container_label_printed")
    val isContainerLabelPrinted: Boolean,
)
