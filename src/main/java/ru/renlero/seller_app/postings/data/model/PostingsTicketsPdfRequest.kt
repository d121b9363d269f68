/*
 * Moshi model whose id set is written as the posting_ids array.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsTicketsPdfRequest(
    @Json(name = "posting_ids") val postingsId: Set<String>,
)
