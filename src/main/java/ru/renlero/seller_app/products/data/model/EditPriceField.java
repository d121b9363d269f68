/*
 * Price fields that Moshi reads and writes as the strings price, old_price, undefined and vat.
 */
package ru.renlero.seller_app.products.data.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = false)
public enum EditPriceField {
    @Json(name = "price")
    PRICE,
    @Json(name = "old_price")
    OLD_PRICE,
    @Json(name = "undefined")
    UNDEFINED,
    @Json(name = "vat")
    VAT,
}
