/*
 * Wraps one EvdaLiaRepository in a public read-only property, nothing more.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class EvdaLiaRepositoryHolder(
  val evdaLiaRepository: EvdaLiaRepository
)
