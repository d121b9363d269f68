/*
 * Carries an action's id and name, both optional, under the JSON keys id and name.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionInfoDTO(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
)
