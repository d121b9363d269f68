/*
 * Maps carriage status strings in JSON to enum constants; with generateAdapter set to false,
 * Moshi's standard enum adapter matches each value exactly against these @Json names.
 */
package ru.renlero.seller.postings.carriages.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CarriageStatusDTO {
    /**
     * An empty status string decodes to EMPTY instead of failing.
     */
    @Json(name = "") EMPTY,
    @Json(name = "new") NEW,
    @Json(name = "awaiting_retry") AWAITING_RETRY,
    @Json(name = "in_process") IN_PROCESS,
    @Json(name = "success") SUCCESS,
    @Json(name = "pending") PENDING,
    @Json(name = "error") ERROR,
    @Json(name = "received") RECEIVED,
    @Json(name = "formed") FORMED,
    @Json(name = "sended") SENDED,
    @Json(name = "completed") COMPLETED,
    /**
     * Completion and cancelation each have enqueued, processing and failed stages.
     */
    @Json(name = "completion_enqueued") COMPLETION_ENQUEUED,
    @Json(name = "completion_processing") COMPLETION_PROCESSING,
    @Json(name = "completion_failed") COMPLETION_FAILED,
    @Json(name = "cancelation_enqueued") CANCELATION_ENQUEUED,
    @Json(name = "cancelation_processing") CANCELATION_PROCESSING,
    @Json(name = "cancelation_failed") CANCELATION_FAILED
}
