/*
 * Groups one entry's id, title, metrics, payment method type and status; AlnoNorPage holds a list
 * of these.
 */
package adv.campaign

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.model.CampaignStatusVO

data class AlnoNorItem (
    val id: String,
    val metrics: AdvMetrics,
    val title: String,
    val paymentMethod: PaymentMethodTypeVO,
    val status: CampaignStatusVO
)
