/*
 * Same shape as EvdaLiaRepositoryHolder: one public read-only repository property and no
 * behaviour.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class EvdaLiaRepositoryProvider(
  val evdaLiaRepository: EvdaLiaRepository
)
