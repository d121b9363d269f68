/*
 * Wraps a list of URL strings sent under the JSON key urls.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ValidateYouTubeRequest(
    @Json(name = "urls")
    public val urls: List<String>,
)
