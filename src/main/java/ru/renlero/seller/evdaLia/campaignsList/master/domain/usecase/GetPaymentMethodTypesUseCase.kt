/*
 * Reads the payment-type filter held in the repository's in-memory filter storage and maps each
 * entry to a view object, keeping the order. An empty filter gives an empty list.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase

import campaign.mapping.CampaignMapper
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class GetPaymentMethodTypesUseCase(
    private val repository: EvdaLiaRepository,
    private val mapper: CampaignMapper,
) {
    fun loadPaymentMethodTypes(): List<PaymentMethodTypeVO> {
        val types = repository.evdaLiaFiltersInMemoryStorage.paymentMethodTypes
        return types.map { type -> mapper.toPaymentMethodTypeVo(type) }
    }
}
