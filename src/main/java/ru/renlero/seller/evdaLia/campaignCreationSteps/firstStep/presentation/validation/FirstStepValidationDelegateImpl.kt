/*
 * Checks the first step's form against the current view state and writes an error text for each
 * field into the state's validation part. validate reads the content, then tests the name, the
 * category and the min/max prices in that order. It pushes each field's error, or null once the
 * field passes, through updateState, and returns true only when all three checks pass. Errors are
 * stored as UiText resource texts, and the price errors carry the formatted filter bound.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.validation

import kotlinx.coroutines.sync.CommonHelpers
import app.money2.MoneyFactory
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.CreateAlnoNorFirstStepViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import app.core.time.UiText

class FirstStepValidationDelegateImpl(
    private val currencyHelper: MoneyFactory
) : StateViewModelDelegate<CreateAlnoNorFirstStepViewState>() {

    /**
     * Runs every check even after one fails, so all field errors show at once; returns false when
     * content is null.
     */
    fun validate(): Boolean {
        val content = viewState().value.content

        // Each update is built from the current state, not from the lambda receiver.
        val isNameCorrect = content?.alnoNorNameValue?.takeUnless { it.isBlank() }
            ?.also { updateState().invoke { with(viewState().value) { copy(validation = validation.copy(alnoNorNameError = null)) } } }
            ?.let { true }
            ?: false.also {
                // A null or blank name, such as "   ", gets the name error text.
                updateState().invoke {
                    with(viewState().value) {
                        copy(validation = validation.copy(alnoNorNameError = UiText.ResourceText(R.string.adv_campaigns_company_creation_1_name_error)))
                    }
                }
            }

        // Any non-null category counts as valid; null sets the category error.
        val isProductCategoryCorrect = viewState().value.content?.productCategoryValue
            ?.also { updateState().invoke { with(viewState().value) { copy(validation = validation.copy(productCategoryError = null)) } } }
            ?.let { true }
            ?: false.also {
                updateState().invoke {
                    with(viewState().value) {
                        copy(validation = validation.copy(productCategoryError = UiText.ResourceText(R.string.adv_campaigns_company_creation_1_category_error)))
                    }
                }
            }

        val isBasicValid = isNameCorrect && isProductCategoryCorrect
        // Prices are only checked when content has a price filter; without one this yields null,
        // the form counts as invalid and earlier price errors stay as they were.
        val isInitialFormCorrect = viewState().value.content
            ?.let { content ->
                content.dalreDexFiltersContent?.price?.let { priceFilter ->
                    val minPrice = CommonHelpers.toDecimalText(CommonHelpers.withoutDelimiters(content.priceMinValue))
                        .toBigDecimalOrNull()

                    val maxPrice = CommonHelpers.toDecimalText(CommonHelpers.withoutDelimiters(content.priceMaxValue))
                        .toBigDecimalOrNull()

                    (when {
                        // Rules run top to bottom and the first match wins: with a filter of
                        // 100..5000, a min of 6000 gets the max error even if max is lower.
                        minPrice != null && minPrice > priceFilter.max.value -> UiText.ArgumentsText(
                            R.string.adv_campaigns_company_creation_1_price_max_error,
                            arrayOf(
                                priceFilter.max.toCurrencyFormat()
                            ).toList()
                        )
                        minPrice != null && minPrice < priceFilter.min.value -> UiText.ArgumentsText(
                            R.string.adv_campaigns_company_creation_1_price_min_error,
                            arrayOf(
                                priceFilter.min.toCurrencyFormat()
                            ).toList()
                        )
                        // Only reached when min lies inside the filter range; e.g. min 3000 and
                        // max 2000 within 100..5000 gives this error.
                        minPrice != null && maxPrice != null && minPrice > maxPrice -> UiText.ArgumentsText(
                            R.string.adv_campaigns_company_creation_1_price_less_than_max_error,
                            arrayOf(
                                priceFilter.min.toCurrencyFormat()
                            ).toList()
                        )
                        else -> null
                    } to when {
                        maxPrice != null && maxPrice < priceFilter.min.value -> UiText.ArgumentsText(
                            R.string.adv_campaigns_company_creation_1_price_min_error,
                            arrayOf(
                                priceFilter.min.toCurrencyFormat()
                            ).toList()
                        )
                        maxPrice != null && maxPrice > priceFilter.max.value -> UiText.ArgumentsText(
                            R.string.adv_campaigns_company_creation_1_price_max_error,
                            arrayOf(
                                priceFilter.max.toCurrencyFormat()
                            ).toList()
                        )
                        // With min 3000 and max 2000 both fields get an error, each naming a
                        // different filter bound.
                        maxPrice != null && minPrice != null && maxPrice < minPrice ->
                            UiText.ArgumentsText(
                                R.string.adv_campaigns_company_creation_1_price_more_than_min_error,
                                arrayOf(
                                    priceFilter.max.toCurrencyFormat()
                                ).toList()
                            )
                        else -> null
                    }).also { (minError, maxError) ->
                        updateState().invoke { with(viewState().value) { copy(validation = validation.copy(minPriceError = minError, maxPriceError = maxError)) } }
                    }.let { (minError, maxError) ->
                        minError == null && maxError == null
                    }
                }
            } ?: false
        // Both parts are already computed, so the && here skips no state update.
        return isBasicValid && isInitialFormCorrect
    }
}
