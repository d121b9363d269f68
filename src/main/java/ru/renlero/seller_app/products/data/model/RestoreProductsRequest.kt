/*
 * Request body listing item ids, sent under the JSON key item_ids.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestoreProductsRequest(
    @Json(name = "item_ids")
    val itemIds: List<String>
)
