/*
 * Arbitration entry for one posting; amount, date and number all travel as JSON strings, not
 * parsed types.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingArbitrationDetails(
    @Json(name = "amount") val amount: String,
    @Json(name = "date_show") val dateShow: String,
    @Json(name = "number") val number: String
)
