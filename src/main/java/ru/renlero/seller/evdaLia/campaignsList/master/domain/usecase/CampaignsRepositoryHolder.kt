package ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Only carries the repository and holds no other state.
 */
class CampaignsRepositoryHolder(
    val evdaLiaRepository: EvdaLiaRepository,
) {
    /** Drops the list filters: every status and payment type is shown again. */
    fun clear() {
        evdaLiaRepository.evdaLiaFiltersInMemoryStorage.statuses = emptyList()
        evdaLiaRepository.evdaLiaFiltersInMemoryStorage.paymentMethodTypes = emptyList()
    }
}
