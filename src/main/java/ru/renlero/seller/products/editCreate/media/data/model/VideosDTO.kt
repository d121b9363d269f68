/*
 * Wraps the list of ValuesDTO entries found under the JSON key values.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideosDTO(
    @Json(name = "values") val values: List<ValuesDTO>
)
