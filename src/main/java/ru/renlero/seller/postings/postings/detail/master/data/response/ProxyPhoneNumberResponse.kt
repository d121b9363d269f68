/*
 * Holds the phone number and proxy flag read from the proxy phone JSON response.
 */
package ru.renlero.seller.postings.postings.detail.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyPhoneNumberResponse(
    @Json(name = "phone_number")
    val phone: String,

    @Json(name = "is_proxy")
    val isProxy: Boolean
)
