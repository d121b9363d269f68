/*
 * Holds optional courier details: name, phone, car model and car number. Each property defaults to
 * null when its JSON key is missing.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCourierInfoDTO(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "car_model")
    val carModel: String? = null,
    @Json(name = "car_number")
    val carNumber: String? = null
)
