/*
 * Holds one posting number with a boolean result and an error string, all required when read from
 * JSON.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingsNotAcceptedChangeResponse(
  @Json(name = "posting_number") val postingNumber: String,
  @Json(name = "result") val result: Boolean,
  @Json(name = "error") val error: String,
)
