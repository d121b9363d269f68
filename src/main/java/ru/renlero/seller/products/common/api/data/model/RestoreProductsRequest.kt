/*
 * Request body carrying the IDs of items to restore, sent as the item_ids array.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class RestoreProductsRequest(
    @Json(name = "item_ids")
    val itemIds: List<String>
)
