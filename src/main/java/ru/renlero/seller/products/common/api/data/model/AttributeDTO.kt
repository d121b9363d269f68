/*
 * Moshi model of an attribute in which key, label, values and is_required are required and only id
 * may be absent or null.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributeDTO(
    @Json(name = "id") val id: String?,
    @Json(name = "key") val key: String,
    @Json(name = "label") val label: String,
    @Json(name = "values") val values: List<String>,
    @Json(name = "is_required") val isRequired: Boolean
)
