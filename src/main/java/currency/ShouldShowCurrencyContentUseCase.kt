package currency

import app.localization.contract.IsRussianCompanyUseCase

/**
 * Whether money amounts (finance report, sums on the orders chart) are shown for a company (the current one for a
 * null id): the amounts come in roubles, so only for companies registered in Russia.
 */
class ShouldShowCurrencyContentUseCase(
    private val isRussianCompanyUseCase: IsRussianCompanyUseCase,
) {
    operator fun invoke(companyId: String?): Boolean = isRussianCompanyUseCase(companyId)
}
