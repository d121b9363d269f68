/*
 * Maps a JSON object with the keys is_available, state_message and state_url; all three properties
 * are declared non-null.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLimitForCreateProductResponse(
    @Json(name = "is_available") 
    val isAvailable: Boolean,
    @Json(name = "state_message")
    val stateMessage: String,
    @Json(name = "state_url")
    val stateUrl: String
)
