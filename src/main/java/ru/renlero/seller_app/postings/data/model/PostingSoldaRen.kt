/*
 * Holds optional marking data for a posting; every property defaults to null, so any of its JSON
 * keys may be absent.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingSoldaRen(
    @param:Json(name = "mandatory_mark")
    val mandatoryMark: String? = null,
    @param:Json(name = "gtd")
    val gtd: String? = null,
    @param:Json(name = "is_gtd_absent")
    val isGtdAbsent: Boolean? = null,
)
