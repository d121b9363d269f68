/*
 * Carriage document states as sent by the server, each matched to its wire string by @Json.
 */
package ru.renlero.seller.postings.carriages.detail.digitalDocument.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's built-in enum adapter handles this type.
 */
@JsonClass(generateAdapter = false)
enum class DocumentStatusDTO {
    @Json(name = "FORMING")
    FORMING,
    @Json(name = "FORMED")
    FORMED,
    @Json(name = "CONFIRMED")
    CONFIRMED,
    @Json(name = "CONFIRMED_WITH_MISMATCH")
    CONFIRMED_WITH_MISMATCH,
    @Json(name = "UNKNOWN_ERROR")
    UNKNOWN_ERROR,
    @Json(name = "NOT_FOUND")
    NOT_FOUND
}
