/*
 * Pairs a required company_id string with a required types list of strings for JSON.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatsRequest(
    @Json(name = "company_id")
    val companyId: String,
    @Json(name = "types")
    val types: List<String>
)
