/*
 * One product entry in a promo activation request, serialized by a generated Moshi adapter.
 * Quantity is a string and defaults to empty when omitted.
 */
package ru.renlero.seller.promos.add.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateProductDTO(
    @Json(name = "action_price")
    val actionPrice: Float,
    @Json(name = "currency")
    val currency: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "quantity")
    val quantity: String = ""
)
