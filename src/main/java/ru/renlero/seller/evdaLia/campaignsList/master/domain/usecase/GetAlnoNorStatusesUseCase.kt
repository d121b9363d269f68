/*
 * Reads the status filter held in the repository's in-memory filter storage and maps each entry to
 * a view object, keeping the order. An empty filter gives an empty list.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase

import campaign.mapping.CampaignMapper
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class GetAlnoNorStatusesUseCase(
    private val repository: EvdaLiaRepository,
    private val mapper: CampaignMapper,
) {
    fun loadStatuses(): List<CampaignStatusVO> {
        val statuses = repository.evdaLiaFiltersInMemoryStorage.statuses
        return statuses.map { status -> mapper.toCampaignStatusVo(status) }
    }
}
