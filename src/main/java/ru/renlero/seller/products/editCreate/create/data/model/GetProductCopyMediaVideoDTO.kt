/*
 * Describes one copied video. The HLS URL, id, preview URL, source URL, status and title are
 * required strings, while error is an optional list that defaults to null.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductCopyMediaVideoDTO(
    @Json(name = "hls_url") val hlsUrl: String,
    @Json(name = "id") val id: String,
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "src_url") val srcUrl: String,
    @Json(name = "status") val status: String,
    @Json(name = "title") val title: String,
    @Json(name = "error") val error: List<GetProductCopyMediaVideoErrorDTO>? = null
)
