package app.registration

import app.cache.base.Resettable
import requisites.FirstStepRamData
import requisites2.RequisitesFourthStepData
import requisites4.RequisitesThirdStepInRamData
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.common.data.model.response.GetInfoByInnResponse

/**
 * Holds registration step data in memory. form is never null, so clear() puts back a fresh
 * FirstStepRamData(0) instead.
 */
class RegistrationCache : Resettable {
    var form: FirstStepRamData = FirstStepRamData(0)
    var organization: RequisitesThirdStepInRamData? = null
    var contacts: RequisitesFourthStepData? = null
    var innResponse: GetInfoByInnResponse? = null
    var application: ApplicationDTO? = null

    override fun clear() {
        form = FirstStepRamData(0)
        organization = null
        contacts = null
        innResponse = null
        application = null
    }

    /**
     * Keeps every field as it is; only clear() drops the stored data.
     */
    override fun release() {
    }
}
