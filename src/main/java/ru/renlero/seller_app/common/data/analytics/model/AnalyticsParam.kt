/*
 * Models a named analytics parameter whose value may be any JSON type. toParamDto turns the value
 * into a string, so a number 3 read by Moshi becomes "3.0".
 */
package ru.renlero.seller_app.common.data.analytics.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gi.AnalyticsParamDto

@JsonClass(generateAdapter = true)
data class AnalyticsParam(
    @Json(name = "name") val name: String,
    @Json(name = "value") val value: Any
){
    fun toParamDto(): AnalyticsParamDto =
        AnalyticsParamDto(
            key = name,
            value = value.toString()
        )
}
