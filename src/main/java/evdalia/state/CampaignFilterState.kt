/*
 * Keeps campaign status and payment method lists as resettable filter state; clear resets both to
 * empty lists, and release leaves them untouched.
 */
package evdalia.state

import app.cache.base.Resettable
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO

class CampaignFilterState : Resettable {

    var statuses: List<AlnoNorStatusDTO> = emptyList()
    var paymentMethods: List<PaymentMethodTypeDTO> = emptyList()

    override fun clear() {
        statuses = emptyList()
        paymentMethods = emptyList()
    }

    override fun release() {/* no-op */
    }
}
