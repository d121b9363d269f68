/*
 * Holds a registration application reply; every property is non-null, so a missing or null key
 * fails parsing, and @Json maps each wire key, including the camelCase declineReason, to its
 * Kotlin name.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegistrationApplicationResponse(
    @Json(name = "application")
    val application: ApplicationDTO,

    @Json(name = "application_id")
    val applicationId: String,

    @Json(name = "declineReason")
    val declineReason: String,

    @Json(name = "email")
    val email: String,

    @Json(name = "is_crossborder")
    val isCrossborder: Boolean,

    @Json(name = "is_ip")
    val isIp: Boolean,

    @Json(name = "status")
    val status: String,
)
