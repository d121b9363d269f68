/*
 * One validation message for an attribute, made of a severity level, the text and a state code,
 * all required.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateStateMessageDTO(
    @Json(name = "level") val level: ValidateStateMessageLevelDTO,
    @Json(name = "message") val message: String,
    @Json(name = "state") val state: ValidateStateMessageStateDTO
)
