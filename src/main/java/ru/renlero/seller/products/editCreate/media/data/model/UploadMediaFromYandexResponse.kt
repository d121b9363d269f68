/*
 * Holds two required lists from the JSON reply: errors as ErrorsDTO entries and items as ItemsDTO
 * entries.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaFromYandexResponse(
    @Json(name = "errors")
    val errors: List<ErrorsDTO>,
    @Json(name = "items")
    val items: List<ItemsDTO>
)
