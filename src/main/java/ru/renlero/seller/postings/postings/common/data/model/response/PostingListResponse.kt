/*
 * Holds a list of PostingDTO entries under postings plus a required cursor string. The postings
 * list carries the SkipBadElements qualifier, which changes which adapter Moshi picks for it.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class PostingListResponse(
    @Json(name = "postings")
    @SkipBadElements
    val postings: List<PostingDTO>,
    @Json(name = "cursor") val cursor: String
)
