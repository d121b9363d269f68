/*
 * Moshi model of an attribute with a key, a label, a list of values and a required flag.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is non-null without a default, so JSON that lacks any of them fails to parse.
 */
@JsonClass(generateAdapter = true)
data class AttributeDTO(
    @Json(name = "key") val key: String,
    @Json(name = "label") val label: String,
    @Json(name = "values") val values: List<String>,
    @Json(name = "is_required") val isRequired: Boolean,
)
