package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation

import io.sentry.ViewTextHelpers
import kotlinx.coroutines.sync.CommonHelpers
import app.core.time.UiText.ArgumentsText
import app.core.time.UiText.ResourceText
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.CreateAlnoNorSecondStepViewState
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.SecondStepAction
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.model.LaunchOption
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

class SecondStepValidationDelegateImpl : StateViewModelDelegate<CreateAlnoNorSecondStepViewState>() {

    /**
     * Валидация, возвращает true если ошибок нет
     */
    fun validate(): Boolean {
        val currentState = viewState().value

        // проверяем дневной бюджет на валидность
        val amountStr = currentState.dailyBudgetState.amountText.text
        // A comma is accepted as the decimal separator, so "150,5" becomes 150.5, and the group
        // spaces the field shows are dropped. Text that still fails to parse goes to the fallback.
        val amountDecimal = CommonHelpers.toDecimalText(amountStr).toBigDecimalOrNull() ?: ViewTextHelpers.bigDecimalOrNull(amountStr.plus("0"))!!

        val limits = viewState().value.dailyBudgetState.budgetVO
        val budgetState = if (limits != null) {
            // Сбрасываем ошибки бюджета, проверяем валидность бюджета
            val amountError = when {
                // Bounds are inclusive: an amount equal to dailyMin or dailyMax passes.
                amountDecimal < limits.dailyMin.value -> {
                    ArgumentsText(
                        R.string.adv_campaigns_company_creation_2_budget_day_budget_validation_min,
                        listOf(MoneyVO.formatCurrency(limits.dailyMin))
                    )
                }
                amountDecimal > limits.dailyMax.value -> {
                    ArgumentsText(
                        R.string.adv_campaigns_company_creation_2_budget_day_budget_validation_max,
                        listOf(MoneyVO.formatCurrency(limits.dailyMax))
                    )
                }
                else -> null
            }
            // Always written, so a null error clears a message left by an earlier run.
            updateState()(BudgetErrorUpdate(budgetError = amountError))
            amountError == null
        } else {
            // Without limits the budget cannot be checked, so the form counts as invalid.
            updateState()(BudgetLimitsMissingHandler)
            false
        }

        // чистим ошибку даты запуска, ставим ошибку если нужно
        val launchDateState = viewState().value.launchDateState
        // The date error is computed and written even when the budget check already failed, so
        // both fields show their errors at once.
        val dateStartError = when (launchDateState.selectedLaunchOption) {
            LaunchOption.START_NOW -> null
            LaunchOption.PLAN -> {
                if (launchDateState.plannedDate == null) {
                    ResourceText(R.string.adv_campaigns_company_creation_2_budget_start_date_plan_validation)
                } else {
                    null
                }
            }
        }
        updateState()(LaunchDateErrorUpdate(launchDateError = dateStartError))

        // по всем полям нет ошибок - форма валидна
        return budgetState && dateStartError == null
    }
}
