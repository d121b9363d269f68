/*
 * Wraps one required, non-null string read from the JSON key phone.
 */
package ru.renlero.seller.returns.detail.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetExternalPhoneResponse(
    @Json(name = "phone") val phone: String
)
