/*
 * Holds an optional customer name and a nested optional address, both defaulting to null when
 * missing from JSON.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCustomerInfoDTO(
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "address")
    val address: PostingCustomerAddressDTO? = null
)
