/*
 * Cancel request that pairs a reason id and a free-text message with the id of the posting being
 * cancelled.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelRequest(
    @Json(name = "cancel_reason_id") val reasonId: Int,
    @Json(name = "cancel_reason_message") val reasonMessage: String,
    @Json(name = "posting_id") val postingId: String
)
