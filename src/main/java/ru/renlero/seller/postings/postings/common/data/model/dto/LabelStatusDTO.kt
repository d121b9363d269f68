/*
 * Lists the label status values, each bound to a lowercase snake_case JSON string; with
 * generateAdapter false, Moshi's own enum adapter reads them.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class LabelStatusDTO {
    @Json(name = "pending")
    PENDING,
    @Json(name = "in_process")
    IN_PROCESS,
    @Json(name = "completed")
    COMPLETED,
    @Json(name = "failed")
    FAILED
}
