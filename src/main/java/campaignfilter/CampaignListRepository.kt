/*
 * Maps the statuses picked in the campaign list filter to server serving states one by one, in
 * order, keeping duplicates, and replaces the list in the shared in-memory filter storage.
 */
package campaignfilter

import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/** Saves the campaign statuses the campaign list is filtered by (an empty list: all). */
class CampaignListRepository(
    private val repository: EvdaLiaRepository,
) {
    fun save(statuses: List<CampaignStatusVO>) {
        repository.evdaLiaFiltersInMemoryStorage.statuses = statuses.map { status ->
            when (status) {
                CampaignStatusVO.ACTIVE -> AlnoNorStatusDTO.SERVING_STATE_RUNNING
                CampaignStatusVO.INACTIVE -> AlnoNorStatusDTO.SERVING_STATE_INACTIVE
                CampaignStatusVO.STOPPED -> AlnoNorStatusDTO.SERVING_STATE_STOPPED
                CampaignStatusVO.PLANNED -> AlnoNorStatusDTO.SERVING_STATE_PLANNED
                CampaignStatusVO.ARCHIVED -> AlnoNorStatusDTO.SERVING_STATE_ARCHIVED
                CampaignStatusVO.FINISHED -> AlnoNorStatusDTO.SERVING_STATE_FINISHED
            }
        }
    }
}
