/*
 * Pairs a description text with the list of postings it covers, and its adapter requires both
 * keys.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsDataDTO(
    @Json(name = "description")
    val description: String,
    @Json(name = "postings")
    val postings: List<IssuePostingsDTO>
)
