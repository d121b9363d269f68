/*
 * Holds the list of cancel reasons returned under the "reasons" key.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasonsResponse(
    @Json(name = "reasons")
    val reasons: List<PostingCancelReasons>,
)
