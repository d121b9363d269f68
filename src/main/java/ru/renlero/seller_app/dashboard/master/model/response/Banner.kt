/*
 * Holds one banner's id, title and text, each a required non-null string in JSON.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
class Banner(
    @Json(name = "id")
    val id: String,
    @Json(name = "text")
    val text: String,
    @Json(name = "title")
    val title: String
)
