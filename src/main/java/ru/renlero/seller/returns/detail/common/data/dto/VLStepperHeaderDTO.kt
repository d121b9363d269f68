/*
 * Holds a stepper header identified by a required, non-null string key.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VLStepperHeaderDTO(
   @Json(name = "key") val key: String,
)
