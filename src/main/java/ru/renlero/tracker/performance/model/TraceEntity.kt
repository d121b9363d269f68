package ru.renlero.tracker.performance.model

import com.squareup.moshi.JsonClass

/** A performance trace as sent to the tracker: its metrics and the object it measured. */
class TraceEntity {

    @JsonClass(generateAdapter = true)
    data class Metric(
        val type: String? = null,
        val value: Double? = null,
    )

    @JsonClass(generateAdapter = true)
    data class Obj(
        val type: String? = null,
        val id: String? = null,
    )
}
