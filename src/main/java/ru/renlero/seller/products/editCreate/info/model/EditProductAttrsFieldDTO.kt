/*
 * Lists the fields an attribute error detail can point at, each tied by @Json to the exact string
 * read from or written to JSON.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class EditProductAttrsFieldDTO {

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

    /**
     * These last three JSON names are uppercase, unlike the lowercase field keys above, and names
     * are matched exactly, case included.
     */
    @Json(name = "INVALID_ADDITIONAL_ATTRIBUTE_MODEL")
    INVALID_ADDITIONAL_ATTRIBUTE_MODEL,

    @Json(name = "INVALID_MEDIA_ATTRIBUTE_MODEL")
    INVALID_MEDIA_ATTRIBUTE_MODEL,

    @Json(name = "COMMON_FIELD_ERROR")
    COMMON_FIELD_ERROR,
}
