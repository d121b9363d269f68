/*
 * Moshi model, with a generated adapter, that reports for one product id whether a GTD and an RNPT
 * are needed, read from snake_case JSON keys.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsProductNeedsDocsResponse(
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "is_gtd_needed")
    val isGtdNeeded: Boolean,
    @Json(name = "is_rnpt_needed")
    val isRnptNeeded: Boolean
)
