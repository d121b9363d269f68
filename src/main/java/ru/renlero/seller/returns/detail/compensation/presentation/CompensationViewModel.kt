/*
 * Drives the compensation dialog by reducing each CompensationAction into a new
 * CompensationViewState. OnArgumentsTaken must come first, because it derives maxCompensation from
 * the cached return details. The amount field, the percentage field and the slider are kept in
 * step: whichever one the user edits, the other two are recomputed from it against
 * maxCompensation. Submitting locks the slider and sends the cleaned amount on an IO coroutine.
 * Failures there reach CompensationExceptionHandler, which reports them through router.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import chars.isAnyWhitespace
import io.sentry.ViewTextHelpers
import java.math.BigDecimal
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase
import ru.renlero.seller.returns.detail.master.data.response.ReturnDetailsResponse
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.navigation.screens.CompensationDialogScreen
import textfield.textFieldValueOf
import presentation.money.CalculatePercentageUseCase
import presentation.money.MoneyAmountFormatter
import presentation.money.PercentageNormalizer

internal class CompensationViewModel(
    val router: ScreenRouter,
    private val createMoneyVoUseCase: MoneyMapper,
    private val validatePercentageUseCase: PercentageNormalizer,
    private val calculatePercentageUseCase: CalculatePercentageUseCase,
    private val calculateCompensationSumUseCase: MoneyAmountFormatter,
    ramCache: ReturnCache,
    internal val sendReturnDetailActionUseCase: SendReturnDetailActionUseCase
) : FlowViewModel<CompensationViewState, CompensationAction>(CompensationViewState()) {

    override val screenName: String = "return_history_dialog"

    internal var args: NavArgs<CompensationDialogScreen> by LateInitProperty("Не передали аргументы")

    /**
     * This is read once at construction, and checkNotNull throws IllegalStateException, so the
     * view model cannot be built unless ReturnCache already holds the details.
     */
    internal val returnDetails: ReturnDetailsResponse = checkNotNull(ramCache.details) {
        "Не были закешированы детали возврата"
    }

    override fun handleAction(action: CompensationAction) {
        when (action) {
            is CompensationAction.OnArgumentsTaken -> {
                args = action.arguments
                // clientPrice is the upper bound for compensation; if it is absent this throws
                // IllegalStateException.
                val clientPrice = checkNotNull(returnDetails.product.clientPrice) {
                    "Не была получена цена для покупателя"
                }
                // A null currency code falls back to RUB.
                val currecy = clientPrice.currencyCode ?: "RUB"

                val maxCompensation = createMoneyVoUseCase.toMoneyVO(
                    clientPrice.value.toString().toBigDecimal(), currecy
                )
                updateViewState { copy(maxCompensation = maxCompensation) }
            }

            is CompensationAction.OnBackClicked -> {
                router.close()
            }

            is CompensationAction.OnCompensationChanged -> {
                // Ignored until OnArgumentsTaken has set the maximum.
                val maxCompensation = viewState.maxCompensation ?: return

                val compensation = action.compensation
                // Empty or unparsable text counts as zero.
                val inputValue = ViewTextHelpers.bigDecimalOrNull(compensation.text) ?: BigDecimal.ZERO

                // Input above the maximum leaves the state untouched, so the field keeps its
                // previous text; for example, with a maximum of 1500, typing 1600 is dropped.
                if (inputValue <= maxCompensation.value) {
                    val currency = maxCompensation.currency.code

                    // A positive amount is reformatted through MoneyVO with the caret selection
                    // kept, while zero clears the field.
                    val newCompensation = textFieldValueOf(
                        if (inputValue > BigDecimal.ZERO) MoneyVO.formatNumber(
                                createMoneyVoUseCase.toMoneyVO(inputValue, currency)
                            ) else "",
                        compensation.selection
                    )

                    val valueText = action.compensation.text
                    val inputNormalized = valueText.replace(',', '.')
                    // If the text with commas turned into dots still does not parse, the text with
                    // "0" appended is passed to ViewTextHelpers.bigDecimalOrNull.
                    val inputBd = inputNormalized.toBigDecimalOrNull() ?: ViewTextHelpers.bigDecimalOrNull("${valueText}0") ?: BigDecimal.ZERO

                    // Share of the maximum compensation, in percent
                    val percentage = inputBd.toFloat() * 100F / maxCompensation.floatValue
                    // For example, a maximum of 1500 and an input of 750 give 50.0, which becomes
                    // the slider value and, once rounded and normalized, the percentage text.
                    val percentageStr = ViewTextHelpers.roundedDecimal(percentage, 2, '\u0000', 6)

                    val validatePercentage = validatePercentageUseCase.normalizePercentage(percentageStr)
                    updateViewState {
                        withCompensation(newCompensation)
                            .withSlideValue(percentage)
                            .withPercentage(textFieldValueOf(validatePercentage ?: "", null))
                    }
                }
            }

            is CompensationAction.OnPercentageChanged -> {
                val percentage = action.percentage.text

                // Text that normalizePercentage rejects with null is dropped, and the state stays
                // as it was.
                val validatePercentage = validatePercentageUseCase.normalizePercentage(percentage)
                if (validatePercentage != null) {
                    // The normalized percentage doubles as the slider position and as the basis
                    // for the compensation sum.
                    val slideValue = validatePercentage.toFloatOrNull() ?: 0F

                    val compensationSum = calculateCompensationSumUseCase.formatAmount(
                        price = slideValue,
                        currency = viewState.maxCompensation
                    )
                    updateViewState {
                        withPercentage(textFieldValueOf(validatePercentage, null))
                            .withSlideValue(slideValue)
                            .withCompensation(textFieldValueOf(compensationSum, null))
                    }
                }
            }

            is CompensationAction.OnSlideChanged -> {
                val slide = action.slide

                // The slider value is rounded to text and normalized like typed input, but a
                // rejected value clears the percentage field instead of being dropped.
                val slideStr = ViewTextHelpers.roundedDecimal(slide, 2, '\u0000', 6)

                val percentage = validatePercentageUseCase.normalizePercentage(slideStr) ?: ""

                val compensationSum = calculateCompensationSumUseCase.formatAmount(
                    price = slide,
                    currency = viewState.maxCompensation
                )
                updateViewState {
                    withSlideValue(slide)
                        .withPercentage(textFieldValueOf(percentage, null))
                        .withCompensation(textFieldValueOf(compensationSum, null))
                }
            }

            is CompensationAction.OnSubmitClicked -> {
                // A slider at zero marks an error and blocks sending; the check reads the state
                // just written.
                updateViewState { copy(isError = slideValue == 0f) }
                if (!viewState.isError) {
                    updateViewState { copy(isError = false, isButtonInProgress = true, isSliderEnabled = false) }
                    // Whitespace is removed and commas become dots, so "1 250,5" is sent as
                    // "1250.5".
                    val compensation = viewState
                        .compensation
                        .text
                        .filterNot { it.isAnyWhitespace() }
                        .replace(",", ".")

                    sendAction(compensation)
                }
            }
        }
    }

    private fun sendAction(compensation: String) {
        // The handler gets screenName as its log tag and this view model for access to router.
        launchIoCoroutineWithContext(
            errorHandler = CompensationExceptionHandler(screenName, this)
        ) {
            sendActionBlock(compensation)
        }
    }

    /**
     * Every state change goes through here, replacing viewState with a copy built from the current
     * one.
     */
    private inline fun updateViewState(reduce: CompensationViewState.() -> CompensationViewState) {
        viewState = viewState.reduce()
    }
}
