/*
 * Resets the campaign-creation state kept on the repository by clearing three in-memory storages
 * and setting the brand data to null.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class ClearCampaignStateUseCase(
    private val evdaLiaRepository: EvdaLiaRepository
){
    fun clearState(){
        evdaLiaRepository.creatingAlnoNorInMemoryStorage.clear()
        evdaLiaRepository.alnoNorBrandsInMemoryStorage.clear()
        evdaLiaRepository.alnoNorCategoriesInMemoryStorage.clear()
        evdaLiaRepository.brandsDataInMemoryStorage.value = null
    }
}
