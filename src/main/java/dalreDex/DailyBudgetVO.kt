/*
 * Holds daily budget input state and derives display texts and a parsed amount from it. The body
 * values are computed once from the constructor fields, so changing the input means making a copy.
 * When the needed field is null, the texts fall back to UiText.EMPTY and the amount to null.
 */
package dalreDex

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.sync.CommonHelpers
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import app.core.time.UiText

data class DailyBudgetVO(
    val budgetVO: AlnoNorBudgetVO? = null,
    val paymentMethodTypeVO: PaymentMethodTypeVO? = null,
    val amountText: TextFieldValue = TextFieldValue(),
    val errorText: UiText? = null
) {
    /**
     * Formats dailyMin with its currency and passes the result as the only argument of the
     * minimum-budget validation string.
     */
    val minBudgetText = budgetVO?.let { budget ->
        val formattedAmount = MoneyVO.formatCurrency(money = budget.dailyMin)

        UiText.ArgumentsText(
            resId = R.string.adv_campaigns_company_creation_2_budget_day_budget_validation_min,
            args = listOf(element = formattedAmount)
        )
    } ?: UiText.EMPTY

    /**
     * Picks the click subtitle or the shows subtitle resource according to the payment method
     * type.
     */
    val clickSubtitle = paymentMethodTypeVO?.let { type ->
        val types = when (type) {
            PaymentMethodTypeVO.FOR_CLICKS ->
                R.string.adv_campaigns_company_creation_2_budget_day_budget_click_subtitle
            PaymentMethodTypeVO.FOR_VIEWS ->
                R.string.adv_campaigns_company_creation_2_budget_day_budget_shows_subtitle
        }

        UiText.ResourceText(resId = types)
    } ?: UiText.EMPTY

    val changeHint = budgetVO?.let { budget ->
        UiText.ArgumentsText(
            resId = R.string.adv_campaigns_company_budget_change_hint,
            args = listOf(element = budget.currency.symbol)
        )
    } ?: UiText.EMPTY

    /**
     * Normalizes amountText with toDecimalText before parsing it, so text that cannot be parsed
     * yields null instead of throwing.
     */
    val parsedBudget = budgetVO?.let { budget ->
        val amount = CommonHelpers.toDecimalText(amountText.text).toBigDecimalOrNull()
        amount?.let { MoneyVO(value = it, currency = budget.currency) }
    }
}
