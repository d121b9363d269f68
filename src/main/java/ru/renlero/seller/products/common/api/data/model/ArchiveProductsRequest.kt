/*
 * Moshi request body that holds a list of item ids under the key item_ids.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArchiveProductsRequest(
    @Json(name = "item_ids") val itemIds: List<String>
)
