/*
 * Groups a list of packages with the posting id they belong to, using the JSON keys packages and
 * posting_id.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPostingAssemblyRequest(
    @Json(name = "packages")
    val packages: List<NewAssemblyPackageDTO>,
    @Json(name = "posting_id")
    val postingId: String
)
