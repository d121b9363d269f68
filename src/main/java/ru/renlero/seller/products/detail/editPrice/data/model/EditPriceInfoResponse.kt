/*
 * Carries one offer's pricing data: price, offer_id, vat and currency are required, along with
 * hints, vat_rates and common_attr_errors, which are lists that may be empty. The other prices,
 * price_index_data and actions may be null. Money is held as BigDecimal, which Moshi cannot read
 * without an added adapter. A null or absent value for a non-null property fails parsing, while a
 * null actions value differs from an empty list.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import ru.renlero.seller.products.common.api.data.model.CommonAttrErrorsDTO
import ru.renlero.seller.products.common.api.data.model.HintDTO
import ru.renlero.seller.products.common.api.data.model.ProductPriceIndexDTO
import ru.renlero.seller.products.common.api.data.model.VatRatesDTO

@JsonClass(generateAdapter = true)
data class EditPriceInfoResponse(
    @Json(name = "price") val price: BigDecimal,
    @Json(name = "offer_id") val offerId: String,
    @Json(name = "old_price") val oldPrice: BigDecimal?,
    @Json(name = "min_auto_price") val minAutoPrice: BigDecimal?,
    @Json(name = "marketing_price") val marketingPrice: BigDecimal?,
    @Json(name = "marketing_seller_price") val marketingSellerPrice: BigDecimal?,
    @Json(name = "premium_price") val premiumPrice: BigDecimal?,
    @Json(name = "recommended_price") val recommendedPrice: BigDecimal?,
    @Json(name = "vat") val vat: Long,
    @Json(name = "currency") val currency: String,
    @Json(name = "hints") val hints: List<HintDTO>,
    @Json(name = "vat_rates") val vatRates: List<VatRatesDTO>,
    @Json(name = "price_index_data") val priceIndex: ProductPriceIndexDTO?,
    @Json(name = "common_attr_errors") val commonAttrErrors: List<CommonAttrErrorsDTO>,
    @Json(name = "actions") val actions: List<ActionsDTO>?,
)
