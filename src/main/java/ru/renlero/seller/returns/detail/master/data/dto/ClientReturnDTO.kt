/*
 * A client's return record from JSON: an optional comment, timestamp and photo strings, plus a
 * required history list of named moments.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ClientReturnDTO(
    @Json(name = "client_comment") val clientComment: String?,
    @Json(name = "created_at") val createdAt: LocalDateTime?,
    @Json(name = "history") val history: List<HistoryDTO>,
    @Json(name = "item_photos") val itemPhotos: List<String>?,
)
