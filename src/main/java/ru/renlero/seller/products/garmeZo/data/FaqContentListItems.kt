/*
 * A bullet-list entry in which both the bullet colour and the text are required, non-null strings.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FaqContentListItems(
    @Json(name = "bullet_color") val bulletColor: String,
    @Json(name = "text")         val text: String,
)
