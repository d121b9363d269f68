/*
 * Passes straight through to the repository: execute suspends and returns whatever getPeriods
 * returns.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.domain.usecase

class GetFinanceReportPeriodsUseCase(
    private val repository: FinanceReportRepository
) {
    suspend fun execute() = repository.getPeriods()
}
