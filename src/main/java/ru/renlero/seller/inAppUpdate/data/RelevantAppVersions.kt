/*
 * Carries the server's required and warning version strings, both mandatory in the JSON.
 */
package ru.renlero.seller.inAppUpdate.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelevantAppVersions(
    @Json(name = "required")
    val required: String,
    @Json(name = "warning")
    val warning: String
)
