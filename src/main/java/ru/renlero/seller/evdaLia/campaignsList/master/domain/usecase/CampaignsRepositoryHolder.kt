package ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Only carries the repository and holds no other state.
 */
class CampaignsRepositoryHolder(
    val evdaLiaRepository: EvdaLiaRepository,
)
