package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both defaults let either key be omitted. The default value is null, the same as an explicit JSON
 * null.
 */
@JsonClass(generateAdapter = true)
data class PostingCancellationDTO(
    @Json(name = "cancel_reason") val cancelReason: String? = null,
    @Json(name = "cancellation_initiator") val cancellationInitiator: String? = null
)
