/*
 * Request body carrying a promo id as action_id and product ids as product_ids; both have empty
 * defaults.
 */
package ru.renlero.seller.promos.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DeactivateProductsRequest(
    @Json(name = "action_id") val promoId: String = "",
    @Json(name = "product_ids") val productIds: List<String> = emptyList(),
)
