/*
 * Holds the body that cancels one posting, carrying the chosen reason id, a free-text message and
 * the posting id.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelRequest(
    @Json(name = "cancel_reason_id")
    val reasonId: Int,
    @Json(name = "cancel_reason_message")
    val reasonMessage: String,
    @Json(name = "posting_id")
    val postingId: String,
)
