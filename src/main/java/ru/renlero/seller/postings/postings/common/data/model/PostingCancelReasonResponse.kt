/*
 * Response pairing one posting number with its list of cancel reasons, read from the
 * posting_number and reasons keys.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasonResponse(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "reasons") val reasons: List<PostingCancelReasonsDTO>
)
