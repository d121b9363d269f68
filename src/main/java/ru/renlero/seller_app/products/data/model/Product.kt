/*
 * Product as received in JSON, with its category, price data, two stock records, sale state and
 * archive flag. Several Kotlin names differ from their JSON keys: offer_id becomes vendorCode,
 * seller_stock becomes fbsLeftovers and stock becomes fboLeftovers.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Product(
    @Json(name = "commercial_category_id") val categoryId: Int,
    @Json(name = "id") val id: String,
    @Json(name = "offer_id") val vendorCode: String,
    @Json(name = "price") val price: Float,
    @Json(name = "price_index") val priceIndex: Float,
    @Json(name = "seller_stock") val fbsLeftovers: Leftovers,
    @Json(name = "stock") val fboLeftovers: Leftovers,
    @Json(name = "state") val state: State,
    @Json(name = "thumbnail") val thumbnail: String,
    @Json(name = "title") val title: String,
    @Json(name = "archived") val archived: Boolean
) {
    /**
     * Both stock fields share this shape of five integer counts.
     */
    @JsonClass(generateAdapter = true)
    data class Leftovers(
        @Json(name = "present") val present: Int,
        @Json(name = "coming") val coming: Int,
        @Json(name = "require") val require: Int,
        @Json(name = "reserved") val reserved: Int,
        @Json(name = "transfer") val transfer: Int
    )

    /**
     * With generateAdapter set to false, no adapter is generated for this enum. The Json names
     * give each constant's wire value, and a value outside this list has no matching constant.
     */
    @JsonClass(generateAdapter = false)
    enum class State {
        @Json(name = "READY_FOR_SALE") READY_FOR_SALE,
        @Json(name = "MODERATION") MODERATION,
        @Json(name = "NOT_FOR_SALE") NOT_FOR_SALE,
        @Json(name = "DID_NOT_PASS_MODERATION") DID_NOT_PASS_MODERATION,
        @Json(name = "NOT_CREATED") NOT_CREATED,
        @Json(name = "ALMOST_DONE") ALMOST_DONE,
        @Json(name = "FOR_SALE") FOR_SALE,
        @Json(name = "OTHER") OTHER
    }
}
