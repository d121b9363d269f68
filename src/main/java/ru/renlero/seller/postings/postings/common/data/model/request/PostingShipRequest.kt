/*
 * Pairs a posting number with its list of packages for one JSON body. Both are required, but the
 * list may be empty.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.common.data.model.dto.PackageShipDTO

@JsonClass(generateAdapter = true)
data class PostingShipRequest(
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "packages") val packages: List<PackageShipDTO>,
)
