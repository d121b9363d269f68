/*
 * Turns the first competitive-position entry from the dashboard repository into a view object,
 * choosing a rate and a rate-status band from the seller's top-percent value; forceRefresh is
 * passed straight to the repository.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import app.dashboard.mapping.CompetitivePositionCategoryMapper
import competitive.position.CompetitivePositionVO
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller.dashboard.competitivePosition.presentation.model.CompetitivePositionRateStatus

class GetCompetitivePositionUseCase(
    private val repository: DashboardRepository,
    private val mapper: CompetitivePositionCategoryMapper,
) {

    suspend fun execute(forceRefresh: Boolean): CompetitivePositionVO {
        val position = repository.getCompetitivePosition(forceRefresh)
            .firstOrNull()
        // No entry, or a category id of "0", yields a default view object.
        return if (position == null || position.categoryId == "0") {
            CompetitivePositionVO()
        } else {
            val topAmongSellers = position.topPercentAmongSellers

            // Bands by top-percent: 0 gives no rate and NO_DATA, 15 gives rate 15 and TOP, 50
            // gives 49 and MIDDLE, 90 gives 89 and BOTTOM.
            val (rate, competitivePositionRateStatus) = when {
                topAmongSellers == 0 -> null to CompetitivePositionRateStatus.NO_DATA
                topAmongSellers <= 20 -> topAmongSellers to CompetitivePositionRateStatus.TOP
                topAmongSellers <= 80 -> topAmongSellers - 1 to CompetitivePositionRateStatus.MIDDLE
                else -> topAmongSellers - 1 to CompetitivePositionRateStatus.BOTTOM
            }

            // A position of "0" is shown as a dash.
            CompetitivePositionVO(
                position = position.position.takeUnless { it == "0" } ?: "—",
                rate = rate,
                rateStatus = competitivePositionRateStatus,
                category = position.name
            )
        }
    }
}
