/*
 * Holds an optional address tail and comment, each defaulting to null when its JSON key is absent.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCustomerAddressDTO(
    @Json(name = "address_tail")
    val addressTail: String? = null,
    @Json(name = "comment")
    val comment: String? = null
)
