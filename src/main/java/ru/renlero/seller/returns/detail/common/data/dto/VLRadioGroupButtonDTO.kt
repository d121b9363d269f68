/*
 * Describes a radio button: an integer id, label and value strings, and an optional disabled flag
 * that defaults to false.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLRadioGroupButtonDTO(
    @Json(name = "disabled")
    val disabled: Boolean? = false,
    @Json(name = "id")
    val id: Int,
    @Json(name = "label")
    val label: String,
    @Json(name = "value")
    val value: String,
)
