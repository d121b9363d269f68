/*
 * Holds the outcome of a status change for one posting: its number, a success flag and an error
 * string. All three keys are required in JSON.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingChangeStatusDTO(
    @Json(name = "posting_number")
    val postingNumber: String,
    @Json(name = "result")
    val result: Boolean,
    @Json(name = "error")
    val error: String
)
