/*
 * Declares the single device source value, written in JSON as MOBILE.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeviceSourceDTO {
    @Json(name = "MOBILE")
    MOBILE
}
