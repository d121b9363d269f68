/*
 * Holds a region's name and type, read from the region_name and region_type keys; both are
 * required.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocalityDTO(

    @Json(name = "region_name")
    val name: String,

    @Json(name = "region_type")
    val type: String
)
