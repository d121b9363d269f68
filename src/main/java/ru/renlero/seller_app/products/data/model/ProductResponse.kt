/*
 * Holds one page of products, together with the last_id cursor for the next request and a flag
 * that tells whether more pages remain.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "items") @SkipBadElements val items: List<Product>,
    @Json(name = "last_id") val lastItemId: String?,
    @Json(name = "has_next") val hasNext: Boolean
)
