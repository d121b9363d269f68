/*
 * Push kinds, mapped by Moshi from the lowercase JSON strings chat, discount_request and unknown.
 */
package ru.renlero.seller_app.push

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PushType {

    @Json(name = "chat")
    CHAT,

    @Json(name = "discount_request")
    DISCOUNT_REQUEST,

    @Json(name = "unknown")
    UNKNOWN
}
