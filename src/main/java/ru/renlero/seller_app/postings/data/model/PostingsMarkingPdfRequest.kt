/*
 * Holds a set of posting ids serialized under the JSON key posting_ids.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsMarkingPdfRequest(
  @Json(name = "posting_ids") val postingsId: Set<String>,
)
