/*
 * A return status holding a name and a colour, both required, read from the keys name and color.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReturnStatusDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "color")
    val color: ReturnStatusColorDTO,
)
