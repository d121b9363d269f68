/*
 * Describes one product line of a posting as read from JSON, with a Moshi-generated adapter and a
 * total that is computed lazily.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The non-null properties without defaults must be present in the JSON. The nullable flags become
 * null when absent, and exemplar_info and the currency code fall back to their defaults.
 */
@JsonClass(generateAdapter = true)
data class PostingProductDTO(
        @Json(name = "offer_id")
        val article: String,
        @Json(name = "exemplar_info")
        val soldaRen: List<SoldaRenDTO> = emptyList(),
        @Json(name = "id")
        val id: String,
        @Json(name = "is_country_needed")
        val isCountryNeeded: Boolean?,
        @Json(name = "is_gtd_needed")
        val isGtdNeeded: Boolean?,
        @Json(name = "is_mandatory_mark_needed")
        val isMandatoryMarkRequired: Boolean?,
        @Json(name = "is_rnpt_needed")
        val isRnptNeeded: Boolean?,
        @Json(name = "price")
        val price: Double,
        @Json(name = "quantity")
        val quantity: Int,
        @Json(name = "name")
        val title: String,
        @Json(name = "marketplace_seller_price_currency_code")
        val currencyCode: String? = null,
) {
    /**
     * Computed once, on first access, as price times quantity; for example, 150.0 and 3 give
     * 450.0. Because it is declared in the body, equals and copy leave it out.
     */
    val sum: Double by lazy { price * quantity }
}
