/*
 * Builds a campaign-creation request from in-memory state filled in by earlier steps and sends it
 * through the repository's API, returning the new campaign's id. Primary data, secondary data and
 * a parsed daily budget must all be present. Otherwise error throws IllegalStateException before
 * any network call. Brand and category choices come from separate storages on the same repository.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase

import campaign.mapping.CampaignMapper

import java.time.LocalDate

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request.AutopilotDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request.CreateCampaignFiltersDTO
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.data.request.CreateCampaignRequest
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import ru.renlero.seller.evdaLia.info.data.response.AlnoNorSkuAddModeDTO

internal class CreateCampaignUseCase(
    private val repository: EvdaLiaRepository,
    private val mapper: CampaignMapper
) {
    suspend fun execute(): String {
        val creatingAlnoNorState = repository.creatingAlnoNorInMemoryStorage

        val primaryData = creatingAlnoNorState.primaryData
            ?: error("Данных не достаточно")

        val secondaryData = creatingAlnoNorState.secondaryData
            ?: error("Данных не достаточно")

        // A true auto-add flag selects AUTO mode, and false selects MANUAL.
        val productAdditionMode = if (primaryData.isAddNewProductsAutomaticallyValue) {
            AlnoNorSkuAddModeDTO.PRODUCT_CAMPAIGN_SKU_ADD_MODE_AUTO
        } else AlnoNorSkuAddModeDTO.PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL

        val dailyBudget = secondaryData.dailyBudget.parsedBudget ?: error("Данных не достаточно")
        // If no launch date is planned, the campaign starts on the device's current date.
        val startDate = secondaryData.launchDate.plannedDate ?: LocalDate.now()
        // Despite its name, department holds the ids of the selected brands. An empty storage list
        // sends an empty brands filter.
        val department = repository.alnoNorBrandsInMemoryStorage.value.map { it.id }

        val campaignRequest = CreateCampaignRequest(
            autopilot = AutopilotDTO(
                categoryId = repository.alnoNorCategoriesInMemoryStorage.value?.id.orEmpty(),
                filters = CreateCampaignFiltersDTO(
                    brands = department,
                    notInOtherCampaigns = primaryData.isNoInOtherCompaniesValue,
                    price = ProductPriceDTO(
                        min = kotlinx.coroutines.sync.CommonHelpers.withoutDelimiters(primaryData.priceMinValue).ifEmpty { null },
                        max = kotlinx.coroutines.sync.CommonHelpers.withoutDelimiters(primaryData.priceMaxValue).ifEmpty { null }
                    )
                ),
                skuAddMode = productAdditionMode
            ),
            cpmDailyBudget = (dailyBudget.intValue),
            fromDate = startDate,
            title = primaryData.alnoNorNameValue,
            type = mapper.toPaymentMethodTypeDto(primaryData.paymentTypeValue)
        )
        // Only the id of the response is returned. An exception from the call is not caught here,
        // so it reaches the caller of this suspend function.
        return repository.api.createCampaign(campaignRequest).id
    }
}
