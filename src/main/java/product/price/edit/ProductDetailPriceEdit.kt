/*
 * Carries a product's price-editing data: prices as strings, a currency, a numeric VAT with rate
 * options, optional money amounts, errors, actions and the first action time.
 */
package product.price.edit

import app.core.time.UiText
import app.productdetail.model.CommonAttrErrors
import app.product.draft.VatRatesVO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Here the pre-sale price is called priceBeforeSale, the hints and commonAttrErrors may be null,
 * and no offer identifier is held, unlike EditPriceInfoVO.
 */
data class ProductDetailPriceEdit(
    val price: String,
    val priceHint: String?,
    val priceBeforeSale: String?,
    val oldPriceHint: String?,
    val currency: CurrencyVO,
    val vat: Long,
    val vatRates: List<VatRatesVO>,
    val priceIndex: ProductPriceIndexVO?,
    val minPrice: String?,
    val minPriceHint: String?,
    val premiumPrice: MoneyVO?,
    val recommendedPrice: MoneyVO?,
    val marketingSellerPrice: MoneyVO?,
    val marketingPrice: MoneyVO?,
    val commonAttrErrors: List<CommonAttrErrors>?,
    val actions: List<ActionsVO>?,
    val firstActionTime: UiText?,
)
