/*
 * Checks the entered daily budget against the loaded minimum and maximum, writes the resulting
 * error text into state and reports whether the amount is acceptable. It reads state through
 * viewState() and changes it through updateState() from StateViewModelDelegate; when limits are
 * missing it logs and switches the whole state to its error form.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation.validation

import logging.Logger
import ru.renlero.seller.evdaLia.editBudget.presentation.EditDailyBudgetViewState
import ru.renlero.seller_app.R
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.core.time.UiText

internal class EditDailyBudgetValidationDelegateImpl : StateViewModelDelegate<EditDailyBudgetViewState>() {

    /**
     * Returns true only when limits exist and the amount lies within dailyMin..dailyMax inclusive;
     * callers can use false to stop before saving.
     */
    fun validateBudgetData(): Boolean {
        val text = viewState().value.dailyBudget.amountText.text
        // The field shows the amount grouped by three ("2 500"); its delimiters are dropped first.
        // Incomplete input such as "" or "." is read with a trailing zero
        val amount = CommonHelpers.toDecimalText(text)
            .toBigDecimalOrNull() ?: ViewTextHelpers.bigDecimalOrNull(text + "0") ?: java.math.BigDecimal.ZERO
        val limits = viewState().value.dailyBudget.budgetVO

        if (limits != null) {
            val minLimit = limits.dailyMin
            val maxLimit = limits.dailyMax

            // The minimum is checked first; comparisons are strict, so with limits 300 and 10000,
            // "250" gets the min message, while "300" and "10000" pass.
            val error = when {
                amount < minLimit.value -> UiText.ArgumentsText(
                    R.string.adv_campaigns_company_creation_2_budget_day_budget_validation_min,
                    listOf(MoneyVO.formatCurrency(minLimit))
                )

                amount > maxLimit.value -> UiText.ArgumentsText(
                    R.string.adv_campaigns_company_creation_2_budget_day_budget_validation_max,
                    listOf(MoneyVO.formatCurrency(maxLimit))
                )

                else -> null
            }

            // A null error is written on success too, clearing any message left from an earlier
            // check.
            updateState()({
                it.copy(dailyBudget = it.dailyBudget.copy(errorText = error))
            })

            return error == null
        } else {
            val exceptionText = "Лимиты бюджета не загружены"
            Logger.logMessage(exceptionText, null)
            // Without limits nothing can be checked, so the screen is moved to the error state
            // rather than leaving a stale field error.
            updateState()({ it.toErrorState(IllegalStateException(exceptionText)) })

            return false
        }
    }
}
