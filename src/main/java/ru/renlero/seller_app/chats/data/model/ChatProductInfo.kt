/*
 * Carries three required non-null strings, read from and written to the JSON keys item_article,
 * item_title and item_url.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatProductInfo(
    @Json(name = "item_article")
    val itemArticle: String,
    @Json(name = "item_title")
    val itemTitle: String,
    @Json(name = "item_url")
    val itemUrl: String
)
