/*
 * Identifies which price input an error concerns. Each constant is read and written through its
 * @Json name, and unlisted strings fail to parse.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EditPriceField {
    @Json(name = "price")
    PRICE,

    @Json(name = "old_price")
    OLD_PRICE,

    @Json(name = "min_auto_price")
    MIN_AUTO_PRICE,

    @Json(name = "undefined")
    UNDEFINED,

    @Json(name = "vat")
    VAT,
}
