/*
 * Single cancel reason made of an integer id and a display name.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasonsDTO(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
