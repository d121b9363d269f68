/*
 * Holds the required hide_default_buttons flag of an open-modal action.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionOpenModalDTO(
    @Json(name = "hide_default_buttons")
    val hideDefaultButtons: Boolean,
)
