/*
 * Immutable state for the filter dialog: the chosen campaign statuses and payment method types,
 * both empty unless supplied.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO

data class EvdaLiaFilterViewState(
    val selectedCampaignStatusList: List<CampaignStatusVO> = emptyList(),
    val selectedPaymentMethodTypeList: List<PaymentMethodTypeVO> = emptyList()
)
