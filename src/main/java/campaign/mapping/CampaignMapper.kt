/*
 * Converts campaign presentation enums to and from their transport DTOs: payment method types in
 * both directions, and serving status from DTO to presentation only. Each branch maps one constant
 * to exactly one constant, with no else branch.
 */
package campaign.mapping

import app.money2.MoneyFactory
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO

class CampaignMapper(
    val currencyHelper: MoneyFactory
) {

    // These mappers use no instance state; callers reach them through their CampaignMapper.
        fun toPaymentMethodTypeDto(type: PaymentMethodTypeVO) = when (type) {
            PaymentMethodTypeVO.FOR_CLICKS -> PaymentMethodTypeDTO.CPC
            PaymentMethodTypeVO.FOR_VIEWS -> PaymentMethodTypeDTO.CPM
        }

        fun toPaymentMethodTypeVo(type: PaymentMethodTypeDTO) = when (type) {
            PaymentMethodTypeDTO.CPM -> PaymentMethodTypeVO.FOR_VIEWS
            PaymentMethodTypeDTO.CPC -> PaymentMethodTypeVO.FOR_CLICKS
        }

        /**
         * Each when is used as an expression, so it must cover every constant. A status added to
         * the DTO will not compile until it is mapped here.
         */
        fun toCampaignStatusVo(statusDto: AlnoNorStatusDTO) = when(statusDto) {
            AlnoNorStatusDTO.SERVING_STATE_RUNNING -> CampaignStatusVO.ACTIVE
            AlnoNorStatusDTO.SERVING_STATE_INACTIVE -> CampaignStatusVO.INACTIVE
            AlnoNorStatusDTO.SERVING_STATE_STOPPED -> CampaignStatusVO.STOPPED
            AlnoNorStatusDTO.SERVING_STATE_PLANNED -> CampaignStatusVO.PLANNED
            AlnoNorStatusDTO.SERVING_STATE_ARCHIVED -> CampaignStatusVO.ARCHIVED
            AlnoNorStatusDTO.SERVING_STATE_FINISHED -> CampaignStatusVO.FINISHED
        }

}
