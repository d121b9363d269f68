/*
 * Moshi request body that sends the item IDs to archive as item_ids.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveProductsRequest(
    @Json(name = "item_ids") val itemIds: List<String>,
)
