/*
 * Scanner statuses of a posting, each matched in JSON by its @Json name, so "STATUS_DELIVERED"
 * reads as DELIVERED. With no generated adapter, Moshi's built-in enum handling applies, and a
 * string outside this list fails to parse.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ScannerStatus {
    @Json(name = "STATUS_ACCEPT_ACT")
    ACCEPT_ACT,
    @Json(name = "STATUS_SHIP_LATER")
    SHIP_LATER,
    @Json(name = "STATUS_SHIP_TODAY")
    SHIP_TODAY,
    @Json(name = "STATUS_NOT_ACCEPTED")
    NOT_ACCEPTED,
    @Json(name = "STATUS_ARBITRATION")
    ARBITRATION,
    @Json(name = "STATUS_ERROR")
    ERROR,
    @Json(name = "STATUS_DELIVERING")
    DELIVERING,
    @Json(name = "STATUS_DELIVERED")
    DELIVERED,
    @Json(name = "STATUS_CANCELLED_BY_BUYER")
    CANCELLED_BY_BUYER,
    @Json(name = "STATUS_CANCELLED_BY_OZON")
    CANCELLED_BY_OZON,
    @Json(name = "STATUS_NOT_FOUND")
    NOT_FOUND
}
