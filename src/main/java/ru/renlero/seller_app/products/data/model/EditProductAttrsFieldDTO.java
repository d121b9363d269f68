/*
 * Product attribute fields, each bound by @Json to a lowercase JSON string. Only OFFER_ID and
 * OLD_PRICE use underscored names, offer_id and old_price.
 */
package ru.renlero.seller_app.products.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum EditProductAttrsFieldDTO {
    @Json(name = "depth")
    DEPTH,
    @Json(name = "height")
    HEIGHT,
    @Json(name = "name")
    NAME,
    @Json(name = "offer_id")
    OFFER_ID,
    @Json(name = "old_price")
    OLD_PRICE,
    @Json(name = "price")
    PRICE,
    @Json(name = "vat")
    VAT,
    @Json(name = "weight")
    WEIGHT,
    @Json(name = "width")
    WIDTH,
}
