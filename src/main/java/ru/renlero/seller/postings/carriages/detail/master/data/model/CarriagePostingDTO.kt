/*
 * Immutable record of a posting decoded from JSON: nine String fields and a product list, each
 * bound to a snake_case key by @Json. None is nullable, so every key must be present and non-null.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CarriagePostingDTO (
    @Json(name = "carriage_id") val carriageId: String,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "error") val error: String,
    @Json(name = "id") val id: String,
    @Json(name = "posting_number") val postingNumber: String,
    @Json(name = "products") val products: List<CarriageProductDTO>,
    @Json(name = "seller_error") val sellerError: String,
    @Json(name = "status") val status: String,
    @Json(name = "support_error") val supportError: String,
    @Json(name = "updated_at") val updatedAt: String
)
