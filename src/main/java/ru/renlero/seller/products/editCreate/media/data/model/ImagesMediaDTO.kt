/*
 * Wraps the list of image strings sent under the JSON key values.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImagesMediaDTO(
    @Json(name = "values")
    val values: List<String>
)
