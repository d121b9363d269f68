/*
 * Gives the shared repository to callers as a public property.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

internal class CampaignDraftUseCase(
    val repository: EvdaLiaRepository
) {
}
