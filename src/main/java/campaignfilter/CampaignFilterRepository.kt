package campaignfilter

import campaign.mapping.CampaignMapper
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/** Saves the payment types the campaign list is filtered by (an empty list: all). */
class CampaignFilterRepository(
    private val repository: EvdaLiaRepository,
    private val mapper: CampaignMapper,
) {
    fun save(paymentTypes: List<PaymentMethodTypeVO>) {
        repository.evdaLiaFiltersInMemoryStorage.paymentMethodTypes = paymentTypes.map(mapper::toPaymentMethodTypeDto)
    }
}
