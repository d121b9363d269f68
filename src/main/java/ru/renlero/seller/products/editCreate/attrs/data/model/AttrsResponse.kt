/*
 * Decoded attributes response with complexes, a description category id and validation messages,
 * each mapped from its snake_case JSON key; all three are non-null.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsResponse(
    @Json(name = "complexes") val complexes: List<AttrsComplexDTO>,
    @Json(name = "description_category_id") val descriptionCategoryId: String,
    @Json(name = "validation_state_messages") val validationMessages: List<ValidateStateMessageDTO>
)
