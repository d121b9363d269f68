/*
 * Describes a help link: a required type string and an optional value string.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLHelpLinkDTO(
    @Json(name = "type")
    val type: String,
    @Json(name = "value")
    val value: String?
)
