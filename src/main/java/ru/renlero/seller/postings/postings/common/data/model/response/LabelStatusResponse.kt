/*
 * Models a response body with two required fields, an error string and a LabelStatusDTO status,
 * read from the keys error and status.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.LabelStatusDTO

@JsonClass(generateAdapter = true)
data class LabelStatusResponse(
    @Json(name = "error") val error: String,
    @Json(name = "status") val status: LabelStatusDTO
)
