/*
 * Moshi model for one postings response: the postings list, decoded through the
 * SkipBadElements-qualified adapter, and the has_next flag.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class PostingsResponse(
    @Json(name = "postings") @SkipBadElements val postings: List<Posting>,
    @Json(name = "has_next") val hasNext: Boolean
)
