/*
 * Describes an action type: a required open_modal object, an optional confirm object and a
 * required value_case string.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionTypeDTO(
    @Json(name = "open_modal")
    val openModalDTO: ActionOpenModalDTO,
    @Json(name = "confirm")
    val confirm: ActionConfirmDTO?,
    @Json(name = "value_case")
    val valueCase: String,
)
