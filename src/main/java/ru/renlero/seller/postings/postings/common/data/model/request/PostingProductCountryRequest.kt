/*
 * Holds a country ID, a posting number and a product ID for one JSON object, and all three are
 * required.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingProductCountryRequest(
    @Json(name = "country_id") val countryId: Int,
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "product_id") val productId: String,
)
