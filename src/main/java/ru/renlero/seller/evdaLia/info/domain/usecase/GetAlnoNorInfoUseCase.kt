/*
 * Loads one campaign's info from the API, maps it into the info screen's view object and caches
 * that object in the repository's in-memory storage. The mapper converts the status, payment type
 * and budget currency.
 */
package ru.renlero.seller.evdaLia.info.domain.usecase

import campaign.mapping.CampaignMapper
import app.campaigns.info.AlnoNorInfoVO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository
import ru.renlero.seller.evdaLia.info.data.response.AlnoNorSkuAddModeDTO
import ru.renlero.seller.evdaLia.info.presentation.model.SkuAddModeVO

class GetAlnoNorInfoUseCase(
    private val repository: EvdaLiaRepository,
    private val mapper: CampaignMapper,
) {
    suspend fun execute(campaignId: String): AlnoNorInfoVO {
        val result = repository.api.getCampaignInfo(campaignId)
        // The suspension flag comes from in-memory storage, not from the API response, and it sets
        // both showIsActive and isSuspended.
        val inactive = repository.alnoNorInMemoryStorage.isSuspended
        with(result) {
            val showIsActive = when (result.status) {
                // For example, status INACTIVE with isSuspended false gives true, while FINISHED
                // or ARCHIVED always give false and any other status gives true.
                AlnoNorStatusDTO.SERVING_STATE_INACTIVE ->  !inactive
                AlnoNorStatusDTO.SERVING_STATE_FINISHED -> false
                AlnoNorStatusDTO.SERVING_STATE_ARCHIVED -> false
                else -> true
            }
            val resultVo = AlnoNorInfoVO(
                title = title,
                isActive = result.isActive,
                showIsActive = showIsActive,
                status = mapper.toCampaignStatusVo(result.status),
                isSuspended = inactive,
                cpmDailyBudget = mapper.currencyHelper.fromBigDecimal(cpmDailyBudget, currencySell),
                launchDate = fromDate,
                id = id,
                type = mapper.toPaymentMethodTypeVo(type),
                skuAddMode = when (skuAddMode) {
                    AlnoNorSkuAddModeDTO.PRODUCT_CAMPAIGN_SKU_ADD_MODE_AUTO -> SkuAddModeVO.AUTO
                    AlnoNorSkuAddModeDTO.PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL -> SkuAddModeVO.MANUAL
                    // UNKNOWN falls back to MANUAL.
                    AlnoNorSkuAddModeDTO.PRODUCT_CAMPAIGN_SKU_ADD_MODE_UNKNOWN -> SkuAddModeVO.MANUAL
                },
                categoryName = categoryName.takeUnless { it.isBlank() } ?: "—",
                brands = brands,
            )
            // Each call overwrites the cached value before returning the same object.
            repository.alnoNorInMemoryStorage.value = resultVo
            return resultVo
        }
    }
}
