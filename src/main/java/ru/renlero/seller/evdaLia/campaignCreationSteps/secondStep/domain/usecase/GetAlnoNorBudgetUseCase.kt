/*
 * Loads campaign budget data and turns its search-and-category daily limits into a view object of
 * money values. The call suspends, and API errors pass through uncaught.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase

import app.money2.MoneyFactory
import dalreDex.AlnoNorBudgetVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class GetAlnoNorBudgetUseCase(
  private val repository: EvdaLiaRepository,
  private val mapper: MoneyFactory,
) {

  suspend fun execute(): AlnoNorBudgetVO {
    val formatter = mapper
    val dto = repository.api.getCampaignBudget()
    val currency = dto.currencyCell
    // Only the search-and-category placement's limits are read here.
    val limits = dto.budgetLimits.campaignSearchAndCategory
    // Daily limits are formatted in the campaign's currency
    return AlnoNorBudgetVO(
      formatter.currencyByCode(currency),
      formatter.fromBigDecimal(limits.dailyMin, currency),
      formatter.fromBigDecimal(limits.dailyMax, currency),
    )
  }
}
