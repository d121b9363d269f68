/*
 * Two version strings from the JSON keys required and warning, stored unparsed.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RelevantAppVersions(
    @Json(name = "required")
    val required: String,
    @Json(name = "warning")
    val warning: String
)
