/*
 * Carries the company id and posting number sent as the JSON body when requesting a posting's
 * proxy phone.
 */
package ru.renlero.seller.postings.postings.detail.master.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProxyPhoneNumberRequest(
    @Json(name = "company_id")
    val companyId: String,

    @Json(name = "posting_number")
    val postingNumber: String,
)
