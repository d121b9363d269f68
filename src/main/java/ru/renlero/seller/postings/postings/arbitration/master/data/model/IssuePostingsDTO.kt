/*
 * Holds one posting of an issue: its number, an amount kept as text rather than a number, and the
 * date-time to show.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class IssuePostingsDTO(
    @Json(name = "number")
    val postingNumber: String,
    @Json(name = "amount")
    val amount: String,
    @Json(name = "date_show")
    val dateShow: LocalDateTime
)
