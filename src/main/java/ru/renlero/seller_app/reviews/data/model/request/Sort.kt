/*
 * Two optional strings, sort_direction and sort_by, both default to null, so either may be left
 * out.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sort(

    @Json(name = "sort_direction")
    val sortDirection: String? = null,

    @Json(name = "sort_by")
    val sortBy: String? = null
)
