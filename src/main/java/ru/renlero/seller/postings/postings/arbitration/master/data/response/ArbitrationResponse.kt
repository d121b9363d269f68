/*
 * Reports one posting's outcome: its number, a Boolean result flag and an error string, all
 * required in JSON.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArbitrationResponse(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "result") val result: Boolean,
    @Json(name = "error") val error: String,
)
