/*
 * One cancellation reason option, pairing a numeric id with its display name.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasons(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String
)
