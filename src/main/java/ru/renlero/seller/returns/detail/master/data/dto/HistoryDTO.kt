/*
 * One history entry from JSON: a required timestamp and a required name, neither of them nullable.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class HistoryDTO(@Json(name = "moment") val moment: LocalDateTime, @Json(name = "name") val name: String)
