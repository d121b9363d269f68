/*
 * Holds a required product id and quantity, read from the product_id and quantity keys.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductShipDTO(
   @Json(name = "product_id") val productId: String,
   @Json(name = "quantity") val quantity: Int
)
