/*
 * Request body for changing a product's barcodes: it names the product by offer_id and product_id
 * and lists codes to add and codes to remove.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesRequest(
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "product_id") val productId: String,
    @Json(name = "to_be_added") val toBeAdded: List<String>,
    @Json(name = "to_be_removed") val toBeRemoved: List<String>
)
