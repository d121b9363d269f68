/*
 * Request body holding a list of posting numbers, serialized under the JSON key posting_number.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangeStatusRequest(
    @Json(name = "posting_number")
    val postingNumber: List<String>
)
