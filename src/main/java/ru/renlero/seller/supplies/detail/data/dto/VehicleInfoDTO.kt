/*
 * Moshi data class for the vehicle and driver of a supply. All four strings are nullable, and
 * equality compares all four.
 */
package ru.renlero.seller.supplies.detail.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VehicleInfoDTO(
    @Json(name = "driver_name") val driverName: String?,
    @Json(name = "driver_phone") val driverPhone: String?,
    @Json(name = "vehicle_model") val vehicleModel: String?,
    @Json(name = "vehicle_number") val vehicleNumber: String?,
)
