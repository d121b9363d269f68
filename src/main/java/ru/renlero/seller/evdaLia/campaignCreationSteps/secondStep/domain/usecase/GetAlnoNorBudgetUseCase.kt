package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase

import dalreDex.AlnoNorBudget
import alnoNorMapping.AlnoNorBudgetOutputFactory
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Fetches the campaign budget and converts the currency and the daily limits into display strings.
 */
internal class GetAlnoNorBudgetUseCase(
  private val repository: EvdaLiaRepository,
  private val mapper: AlnoNorBudgetOutputFactory,
) {

  suspend fun execute(): AlnoNorBudget {
    val formatter = mapper.currencyFormatter
    // Network and parse failures propagate out of execute, because nothing here catches them.
    val dto = repository.api.getCampaignBudget()
    val currency = dto.currencyCell
    val limits = dto.budgetLimits.campaignSearchAndCategory
    // Daily limits are formatted in the campaign's currency
    return AlnoNorBudget(
      formatter.formatCurrency(currency),
      formatter.formatAmount(limits.dailyMin, currency),
      formatter.formatAmount(limits.dailyMax, currency),
    )
  }
}
