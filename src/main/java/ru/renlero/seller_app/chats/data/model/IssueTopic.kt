/*
 * A topic tree node whose nullable subTopics nest IssueTopic values to any depth and are read
 * through the SkipBadElements-qualified adapter; equality compares all four fields.
 */
package ru.renlero.seller_app.chats.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class IssueTopic(
    @Json(name = "id")
    val id: String,
    @Json(name = "sub_components")
    @SkipBadElements
    val subTopics: List<IssueTopic>?,
    @Json(name = "title")
    val name: String,
    @Json(name = "component_id")
    val componentId: String
)
