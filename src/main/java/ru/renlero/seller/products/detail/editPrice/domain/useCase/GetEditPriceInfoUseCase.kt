/*
 * Loads one product's edit-price data from the repository API and turns it into an EditPriceInfoVO
 * for the screen. Inside the mapper's scope, prices are formatted or converted using the currency
 * looked up from the response code. Hints are picked by key, VAT rates become whole percents, and
 * promo actions become date texts.
 */
package ru.renlero.seller.products.detail.editPrice.domain.useCase

import app.core.time.UiText
import app.product.draft.VatRatesVO
import java.math.BigDecimal
import money.format
import pricing.PriceIndexDependencies
import product.price.edit.ActionsVO
import product.price.edit.EditPriceInfoVO
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.formatDateTime

class GetEditPriceInfoUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val mapper: PriceIndexDependencies,
) {

    suspend fun execute(productId: String): EditPriceInfoVO {
        // The call is not wrapped in any try block, so any exception from the API call passes
        // straight to the caller of execute.
        val result = productDetailRepository.api.getEditPriceInfo(productId)
        // with(mapper) puts currencyHelper, priceIndexColorMapper and attrErrorsMapper in scope
        // for the rest of the mapping.
        return with(mapper) {
            // Missing marketing prices become zero, which fails the positive checks in
            // EditPriceInfoVO, so a zero price is never shown.
            val marketingSellerPrice = result.marketingSellerPrice ?: BigDecimal.ZERO
            val marketingPrice = result.marketingPrice ?: BigDecimal.ZERO
            // This currency formats price, oldPrice and minPrice, while the other prices go
            // through fromBigDecimal with the raw code.
            val currency = currencyHelper.currencyByCode(result.currency)

            // Converted only when present, so a missing recommended price stays null.
            val recommendedPrice = result.recommendedPrice?.let { currencyHelper.fromBigDecimal(it, result.currency) }

            // A null or empty list both give null. firstActionTime below takes the start date of
            // the list's first element, with the year, without sorting the actions.
            val actions = result.actions?.takeIf { it.isNotEmpty() }?.map { action ->
                ActionsVO(
                    action.title,
                    UiText.ArgumentsText(
                        R.string.edit_price_info_format_promos_interval,
                        listOf(
                            action.dateFrom.formatDateTime("d MMMM"),
                            action.dateTo.formatDateTime("d MMMM")
                        )
                    )
                )
            }

            // Each marketing price is shown only when it is positive and below the price above it.
            // For example, with price 1000, seller price 900 and marketing 850, both are shown.
            // With the seller price missing it becomes 0, so any marketing price fails "< 0" and
            // is hidden too. For each hint key, the first match wins and a missing key gives an
            // empty string.
            EditPriceInfoVO(
                price = result.price.format(currency),
                oldPrice = result.oldPrice?.format(currency),
                minPrice = result.minAutoPrice?.format(currency),
                marketingSellerPrice = marketingSellerPrice.takeIf { it > BigDecimal.ZERO && it < result.price }
                    ?.let { currencyHelper.fromBigDecimal(it, result.currency) },
                marketingPrice = marketingPrice.takeIf { it > BigDecimal.ZERO && it < marketingSellerPrice }
                    ?.let { currencyHelper.fromBigDecimal(it, result.currency) },
                premiumPrice = result.premiumPrice?.let { currencyHelper.fromBigDecimal(it, result.currency) },
                recommendedPrice = recommendedPrice,
                currency = currency,
                vat = result.vat,
                priceHint = result.hints.find { it.key == "price" }?.hint ?: "",
                oldPriceHint = result.hints.find { it.key == "old_price" }?.hint ?: "",
                minPriceHint = result.hints.find { it.key == "min_auto_price" }?.hint ?: "",
                vatRates = result.vatRates.map { vatRate ->
                    // Rate as whole percent; 0 when it does not convert exactly
                    val percent = Math.round(vatRate.value * 100)
                    // For example, 0.2 gives 20 and is kept, while 0.125 rounds to 13, fails
                    // the check and becomes 0.
                    VatRatesVO(
                        if (percent / 100.0 == vatRate.value) percent else 0L,
                        vatRate.title,
                        false,
                    )
                },
                priceIndex = result.priceIndex?.let { index ->
                    priceIndexColorMapper.map(index)
                },
                commonAttrErrors = with(attrErrorsMapper) {
                    // Common attribute errors from the response are mapped inside
                    // attrErrorsMapper's scope.
                    mapCommonErrors(result.commonAttrErrors)
                },
                actions = actions,
                firstActionTime = result.actions?.takeIf { it.isNotEmpty() }?.let { action ->
                    UiText.ArgumentsText(
                        R.string.edit_price_info_next_promo_start_date,
                        listOf(action[0].dateFrom.formatDateTime("d MMMM yyyy")),
                    )
                },
                offerId = result.offerId
            )
        }
    }

}
