/*
 * Loads the finance report periods from the dashboard repository and turns each one into a picker
 * item holding the period id and a display label.
 */
package ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.domain.usecase

import financemapping.FinancePeriodMapper
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.model.FinanceReportPeriodItem
import ru.renlero.seller_app.core.utils.formatDateTime

class GetFinanceReportPeriodsUseCase(
    private val dashboardRepository: DashboardRepository,
    private val financePeriodMapper: FinancePeriodMapper
) {

    suspend fun execute(): List<FinanceReportPeriodItem> {
        // Periods keep the order the repository returns them in, and an empty result gives an
        // empty list.
        return dashboardRepository.getFinanceReportPeriods()
            .map { period ->
                // Label like "1 — 15 January 2024": start day only, full end date
                FinanceReportPeriodItem(
                    period.id,
                    period.start.formatDateTime("d") + " \u2014 " + period.end.formatDateTime("d MMMM yyyy")
                )
            }
    }

}
