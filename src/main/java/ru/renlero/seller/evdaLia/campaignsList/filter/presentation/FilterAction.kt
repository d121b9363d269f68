/*
 * Lists the events the filter screen emits: the two toggle events carry the tapped enum value,
 * while close and apply are data-free singletons.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO

sealed class FilterAction {
    class PaymentTypeToggled(val item: PaymentMethodTypeVO) : FilterAction()
    class StatusToggled(val item: CampaignStatusVO) : FilterAction()
    object CloseClicked : FilterAction()
    object ApplyClicked : FilterAction()

}
