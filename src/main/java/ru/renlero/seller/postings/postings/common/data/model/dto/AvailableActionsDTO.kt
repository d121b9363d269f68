/*
 * Lists the posting actions that appear in JSON, each with the exact string Moshi reads and writes
 * for it. With generateAdapter = false Moshi uses its built-in enum adapter, so
 * "ship_with_invoice" becomes SHIP_WITH_INVOICE and a string not listed here fails to parse.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class AvailableActionsDTO {
    @Json(name = "cancel")
    CANCEL,

    @Json(name = "ship")
    SHIP,

    @Json(name = "set_track_number")
    SET_TRACK_NUMBER,

    @Json(name = "label_download")
    LABEL_DOWNLOAD,

    @Json(name = "awaiting_delivery")
    AWAITING_DELIVERY,

    @Json(name = "arbitration")
    ARBITRATION,

    @Json(name = "sent_by_seller")
    SENT_BY_SELLER,

    @Json(name = "non_int_delivering")
    NON_INT_DELIVERING,

    @Json(name = "non_int_last_mile")
    NON_INT_LAST_MILE,

    @Json(name = "non_int_delivered")
    NON_INT_DELIVERED,

    @Json(name = "can_create_chat")
    CAN_CREATE_CHAT,

    @Json(name = "ship_with_additional_info")
    SHIP_WITH_ADDITIONAL_INFO,

    @Json(name = "ship_with_invoice")
    SHIP_WITH_INVOICE
    ;
}
