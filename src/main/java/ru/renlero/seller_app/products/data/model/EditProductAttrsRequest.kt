/*
 * Holds the body for editing a product's attributes. @JsonClass has Moshi use a generated adapter,
 * and @Json maps each property to its snake_case key. Dimensions and weight are strings, while
 * prices and vat are doubles.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsRequest(
  @Json(name = "depth") val depth: String,
  @Json(name = "height") val height: String,
  @Json(name = "name") val name: String,
  @Json(name = "offer_id") val offerId: String,
  @Json(name = "old_price") val oldPrice: Double,
  @Json(name = "price") val price: Double,
  @Json(name = "product_id") val productId: String,
  @Json(name = "vat") val vat: Double,
  @Json(name = "weight") val weight: String,
  @Json(name = "width") val width: String
)
