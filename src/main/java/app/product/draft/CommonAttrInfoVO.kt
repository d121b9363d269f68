/*
 * Carries a currency, a set of optional hint texts (for name, category, barcodes, article, price,
 * price before sale, weight and dimensions) and a list of VAT rate options.
 */
package app.product.draft

import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

data class CommonAttrInfoVO(
        val currency: CurrencyVO,
        val nameHint: String?,
        val categoryIdHint: String?,
        val barcodesHint: String?,
        val articleHint: String?,
        val priceHint: String?,
        val priceBeforeSaleHint: String?,
        val weightHint: String?,
        val widthHint: String?,
        val lengthHint: String?,
        val heightHint: String?,
        val vatRates: List<VatRatesVO>,
)
