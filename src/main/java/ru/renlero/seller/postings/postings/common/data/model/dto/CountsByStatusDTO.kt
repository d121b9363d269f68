/*
 * Holds the number of postings that have one status alias, read from count and status_alias.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountsByStatusDTO(
    @Json(name = "count")
    val count: Int,
    @Json(name = "status_alias")
    val postingStatusAlias: String
)
