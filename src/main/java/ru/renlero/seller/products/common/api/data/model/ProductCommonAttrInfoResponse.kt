/*
 * Holds the hints, VAT rates and currency returned together; Moshi builds it from JSON using the
 * key names given.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCommonAttrInfoResponse(
    @Json(name = "hints")
    val hints: List<HintsDTO>,
    @Json(name = "vat_rates")
    val vatRates: List<VatRatesDTO>,
    @Json(name = "currency")
    val currency: String,
)
