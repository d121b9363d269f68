/*
 * Holds a period's start, end and id, mapped by Moshi to the JSON keys "from", "to" and "id".
 */
package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
public data class PeriodDTO(
  @Json(name = "from")
  public val start: LocalDateTime,
  @Json(name = "to")
  public val end: LocalDateTime,
  @Json(name = "id")
  public val id: Long,
)
