/*
 * Request body with offer and product ids plus two string lists, to add and to remove, all fields
 * required.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesRequest(
    @Json(name = "offer_id")
    val offerId: String,
    @Json(name = "product_id")
    val productId: String,
    @Json(name = "to_be_added")
    val toBeAdded: List<String>,
    @Json(name = "to_be_removed")
    val toBeRemoved: List<String>
)
