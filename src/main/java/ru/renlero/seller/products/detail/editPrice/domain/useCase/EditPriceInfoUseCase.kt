/*
 * Loads a product's price-editing data from the repository's API and turns the raw response into
 * an EditPriceInfo for the edit-price screen. execute resolves the currency once and uses it for
 * every money conversion. It picks hint texts by fixed ids and converts VAT rates to whole
 * hundredths. Banner, price index and formatted money strings are handed to the mapper's helpers,
 * and each action period becomes a string resource filled with its formatted start and end dates.
 */
package ru.renlero.seller.products.detail.editPrice.domain.useCase

import format.toMonetaryAmount
import mapper.EditPriceInfoMapper
import model.EditPriceAction
import model.EditPriceInfo
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.editPrice.data.model.ActionsDTO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.DateFormatUtils
import text.Text
import vat.VatRate

internal class EditPriceInfoUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val mapper: EditPriceInfoMapper
) {

    suspend fun execute(productId: String): EditPriceInfo {
        // Suspends on the API call, and with no catch here any exception from it reaches the
        // caller unchanged.
        val response = productDetailRepository.api.getEditPriceInfo(productId)

        val moneyFormatter = mapper.moneyFormatter
        // Looked up once, so every amount and the returned EditPriceInfo share the same currency
        // object.
        val currency = moneyFormatter.getCurrency(response.currencyCode)

        val price = response.price.toMonetaryAmount(currency)
        val oldPrice = response.oldPrice.toMonetaryAmount(currency)
        val minAutoPrice = response.minAutoPrice.toMonetaryAmount(currency)
        // The nullable minimum values stay null in the result and are only formatted when the
        // response carries them.
        val minAutoPriceWithPostfix = response.minAutoPriceValue?.let { moneyFormatter.create(it, response.currencyCode) }
        val minPrice = response.minPrice?.let { moneyFormatter.create(it, response.currencyCode) }
        val discount = moneyFormatter.create(response.discount, response.currencyCode)
        val commission = moneyFormatter.create(response.commission, response.currencyCode)

        // Arguments are positional, so their order must match EditPriceInfo's constructor. Each
        // hint is the first entry with a matching id, or an empty string when no entry matches.
        return EditPriceInfo(
            response.itemId,
            price,
            oldPrice,
            minAutoPrice,
            response
                .hints
                .firstOrNull { it.id == "price" }
                ?.hint
                .orEmpty(),
            response
                .hints
                .firstOrNull { it.id == "old_price" }
                ?.hint
                .orEmpty(),
            response
                .hints
                .firstOrNull { it.id == "min_auto_price" }
                ?.hint
                .orEmpty(),
            response.vatRates.map { vatRate ->
                var value = Math.round(vatRate.value * 100)
                // Rates that can't be expressed exactly in hundredths fall back to zero
                if (value / 100.0 != vatRate.value) {
                    // For example, 0.2 gives 20 and passes. 0.075 rounds to 8, and 0.08 differs
                    // from 0.075, so the rate becomes 0.
                    value = 0L
                }
                // The third argument is false for every rate built here.
                VatRate(value, vatRate.title, false)
            },
            mapper.bannerMapper.map(response.termOfActionBanner),
            response.actions?.map { action ->
                EditPriceAction(action.key, action.toActionsNameText())
            },
            response.priceIndex?.let { mapper.productPriceIndex.create(it) },
            currency,
            minAutoPriceWithPostfix,
            minPrice,
            commission,
            discount
        )
    }

    /**
     * Formats both dates with the same day and month-name pattern and passes them to the period
     * resource in start, end order.
     */
    private fun ActionsDTO.toActionsNameText(): Text {
        val start = DateFormatUtils.formatDate(startDate, "d MMMM")
        val end = DateFormatUtils.formatDate(endDate, "d MMMM")
        return Text.Resource(
            R.string.edit_price_info_format_actions_period,
            listOf(start, end)
        )
    }
}
