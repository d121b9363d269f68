/*
 * Holds one report indicator with a name, a Long value and a show-zero flag; it may nest child
 * indicators of the same type under its own indicators key, which default to empty.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FinanceReportInfoItemDTO(
    @Json(name = "indicators")
    public val subItems: List<FinanceReportInfoItemDTO> = emptyList(),
    @Json(name = "is_empty_value_shown")
    public val needShowZero: Boolean,
    @Json(name = "name")
    public val name: String,
    @Json(name = "value")
    public val value: Long,
)
