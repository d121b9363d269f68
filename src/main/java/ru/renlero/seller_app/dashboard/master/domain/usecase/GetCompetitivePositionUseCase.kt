/*
 * Turns the first competitive-position record from the repository into a display item, mapping its
 * rate to a status bucket and a position.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import competitiveitems.CompetitivePositionItem
import competitivemappers.CompetitivePositionMapper
import ru.renlero.seller_app.dashboard.common.data.repository.DashboardRepository
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.model.CompetitivePositionRateStatus

class GetCompetitivePositionUseCase(
    private val repository: DashboardRepository,
    private val mapper: CompetitivePositionMapper,
) {
    suspend fun execute(forceRefresh: Boolean): CompetitivePositionItem {
        val response = repository.getCompetitivePosition(forceRefresh)
        val dto = response.firstOrNull()
        // "0" marks an empty position
        if (dto == null || dto.id == "0") {
            return CompetitivePositionItem()
        }

        val rate = dto.rate
        // Rate 0 means no data and up to 20 is TOP with the rate kept as is. 21 to 80 is MIDDLE
        // and above 80 is BOTTOM, both shown one lower, so a rate of 21 gives position 20.
        val (status, position) = when {
            rate == 0 -> CompetitivePositionRateStatus.NO_DATA to null
            rate <= 20 -> CompetitivePositionRateStatus.TOP to rate
            rate <= 80 -> CompetitivePositionRateStatus.MIDDLE to rate - 1
            else -> CompetitivePositionRateStatus.BOTTOM to rate - 1
        }
        // A value of "0" is shown as a dash instead.
        val value = dto.value.takeIf { it != "0" } ?: "\u2014"

        return CompetitivePositionItem(value, position, status, dto.details)
    }
}
