/*
 * Carries the addressee's optional name; an absent key and a null value both end as null.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingAddresseeInfoDTO(
    @Json(name = "name") val name: String? = null
)
