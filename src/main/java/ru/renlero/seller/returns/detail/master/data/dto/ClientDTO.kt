/*
 * Client flags and name as read from JSON: both booleans are required, while the name may be null
 * or absent.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientDTO(
    @Json(name = "is_premium") val isPremium: Boolean,
    @Json(name = "is_show_phone_number") val isShowPhoneNumber: Boolean,
    @Json(name = "name") val name: String?,
)
