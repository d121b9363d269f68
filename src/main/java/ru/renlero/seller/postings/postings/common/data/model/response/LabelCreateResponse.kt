/*
 * Models a response body with one required string, taskId, read from and written to the JSON key
 * task_id by LabelCreateResponseJsonAdapter.
 */
package ru.renlero.seller.postings.postings.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelCreateResponse(
    @Json(name = "task_id") val taskId: String
)
