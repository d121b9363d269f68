/*
 * Holds five nullable values, three strings and two booleans, read from snake_case keys; with no
 * defaults declared, the adapter passes null for any key not read.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SoldaRenDTO(
    @Json(name = "mandatory_mark") val mandatoryMark: String?,
    @Json(name = "gtd") val gtd: String?,
    @Json(name = "is_gtd_absent") val isGtdAbsent: Boolean?,
    @Json(name = "rnpt") val rnpt: String?,
    @Json(name = "is_rnpt_absent") val isRnptAbsent: Boolean?
)
