/*
 * Request body of two required strings, company_id and task_id, both serialized as JSON strings.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LabelAndStatusRequest(
    @Json(name = "company_id")
    val companyId: String,
    @Json(name = "task_id")
    val taskId: String
)
