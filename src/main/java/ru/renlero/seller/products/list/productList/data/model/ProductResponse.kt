/*
 * Describes one page of a product list as JSON: the decoded items, the optional last_id string and
 * the required has_next flag.
 */
package ru.renlero.seller.products.list.productList.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class ProductResponse(
    @Json(name = "items")
    @SkipBadElements
    val items: List<ProductDTO>,
    @Json(name = "last_id")
    val lastItemId: String?,
    @Json(name = "has_next")
    val hasNext: Boolean
)
