/*
 * Request to validate one exemplar of a product in a posting. The ids are required, and
 * mandatory_mark, gtd and rnpt may be null.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingExemplarValidateRequest(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "mandatory_mark") val mandatoryMark: String?,
    @Json(name = "gtd") val gtd: String?,
    @Json(name = "rnpt") val rnpt: String?
)
