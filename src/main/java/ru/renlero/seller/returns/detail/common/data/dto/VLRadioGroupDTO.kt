/*
 * Holds one radio group read from JSON: its buttons, disabled and error flags, field name, hint
 * and an optional checked value that defaults to null.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLRadioGroupDTO(
    @Json(name = "buttons") val buttons: List<VLRadioGroupButtonDTO>,
    @Json(name = "disabled") val disabled: Boolean,
    @Json(name = "field_name") val fieldName: String,
    @Json(name = "has_error") val hasError: Boolean,
    @Json(name = "hint") val hint: String,
    @Json(name = "checked_value") val checkedValue: Int? = null,
)
