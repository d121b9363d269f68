/*
 * Holds the state for editing a product's price. Entered prices are kept as strings, while
 * marketing, premium and recommended amounts are optional money values in a given currency. It
 * also carries a numeric VAT with its selectable rates, hints, errors, actions and an offer
 * identifier.
 */
package product.price.edit

import app.core.time.UiText
import app.productdetail.model.CommonAttrErrors
import app.product.draft.VatRatesVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Every hint and the error list here are non-null, unlike in ProductDetailPriceEdit, and oldPrice
 * holds the pre-sale price.
 */
data class EditPriceInfoVO(
    val price: String,
    val oldPrice: String?,
    val minPrice: String?,
    val marketingSellerPrice: MoneyVO?,
    val marketingPrice: MoneyVO?,
    val premiumPrice: MoneyVO?,
    val recommendedPrice: MoneyVO?,
    val currency: CurrencyVO,
    val vat: Long,
    val priceHint: String,
    val oldPriceHint: String,
    val minPriceHint: String,
    val vatRates: List<VatRatesVO>,
    val priceIndex: ProductPriceIndexVO?,
    val commonAttrErrors: List<CommonAttrErrors>,
    val actions: List<ActionsVO>?,
    val firstActionTime: UiText?,
    val offerId: String,
)
