package ru.renlero.seller.dashboard.finaceHistory.master.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This item is recursive: "indicators" holds nested items of the same type and is empty when
 * absent. The other three keys are required.
 */
@JsonClass(generateAdapter = true)
data class FinanceReportInfoItemDTO(
    // вложенные показатели
    @Json(name = "indicators")
    val subItems: List<FinanceReportInfoItemDTO> = listOf(),

    // нужно ли отображать, когда значение нулевое
    @Json(name = "is_empty_value_shown")
    val needShowZero: Boolean,

    // ключ заголовка
    @Json(name = "name")
    val name: String,

    // значение
    @Json(name = "value")
    val value: Long
)
