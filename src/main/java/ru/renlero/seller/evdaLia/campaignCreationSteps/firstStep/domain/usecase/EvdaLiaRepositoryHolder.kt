/*
 * Carries one EvdaLiaRepository as a read-only property, with no behavior of its own.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class EvdaLiaRepositoryHolder(
    val evdaLiaRepository: EvdaLiaRepository
)
