/*
 * Moshi request body that sends the promo id as action_id along with a list of product entries.
 * Both fields default to empty.
 */
package ru.renlero.seller.promos.add.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivateProductsRequest(
    @Json(name = "action_id")
    val promoId: String = "",
    @Json(name = "products")
    val products: List<ActivateProductDTO> = emptyList()
)
