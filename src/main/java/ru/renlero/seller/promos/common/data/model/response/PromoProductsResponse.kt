/*
 * Holds one page of promo products together with the values used to page through them: the last
 * item id, a has-next flag, a search cursor and a total kept as a string.
 */
package ru.renlero.seller.promos.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * The products list is read through the adapter that Moshi selects for the SkipBadElements
 * qualifier.
 */
@JsonClass(generateAdapter = true)
class PromoProductsResponse(
    @Json(name = "products") @SkipBadElements
    val items: List<PromoProductItemDTO>,
    @Json(name = "last_id") val lastItemId: String?,
    @Json(name = "has_next") val hasNext: Boolean,
    @Json(name = "search_last_id") val searchLastId: String?,
    @Json(name = "total") val total: String?
)
