/*
 * Holds one warehouse record whose three required fields map to the JSON keys is_rfbs, name and
 * warehouse_id.
 */
package ru.renlero.seller_app.auth.data.model.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class Warehouse(
    @Json(name = "is_rfbs") val isRfbs: Boolean,
    @Json(name = "name") val name: String,
    @Json(name = "warehouse_id") val id: String,
)
