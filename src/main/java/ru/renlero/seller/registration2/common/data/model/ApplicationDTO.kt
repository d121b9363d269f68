/*
 * Holds an application's status and an optional decline reason, as read from JSON by
 * ApplicationDTOJsonAdapter.
 */
package ru.renlero.seller.registration2.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationDTO(
    @Json(name = "decline_reason") val declineReason: String?,
    @Json(name = "status") val status: ApplicationStatusDTO
)
