/*
 * One posting item. The keys title and article map to name and vendorCode, and all three fields
 * are required.
 */
package ru.renlero.seller.postings.scanner.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannerPostingProduct(
    @Json(name = "title") val name: String,
    @Json(name = "article") val vendorCode: String,
    @Json(name = "quantity") val quantity: Int,
)
