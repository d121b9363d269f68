/*
 * Holds one period with an id. The JSON keys "from" and "to" map to start and end.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class PeriodDTO(
    @param:Json(name = "from")
    val start: LocalDateTime,
    @param:Json(name = "to")
    val end: LocalDateTime,
    @param:Json(name = "id")
    val id: Long
)
