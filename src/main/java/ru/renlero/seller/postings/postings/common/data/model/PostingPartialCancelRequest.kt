/*
 * Moshi-serialized body for a partial posting cancellation: a reason id and message, the posting
 * number and the products being cancelled.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingPartialCancelRequest(
    @Json(name = "cancel_reason_id")
    val reasonId: Int,
    @Json(name = "cancel_reason_message")
    val reasonMessage: String,
    @Json(name = "posting_number")
    val postingId: String,
    val products: List<PostingPartialCancelProductDTO>
)
