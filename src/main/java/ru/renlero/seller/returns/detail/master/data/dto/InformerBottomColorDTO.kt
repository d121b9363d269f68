/*
 * Holds the single required string taken from a color object's "type" field.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformerBottomColorDTO(

    @Json(name = "type")
    val type: String,

)
