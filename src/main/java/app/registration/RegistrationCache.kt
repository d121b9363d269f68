/*
 * Keeps registration data as plain mutable fields that callers read and assign directly: one field
 * per step, the lookup response by INN and the application. The nullable fields stay null until a
 * step sets them. clear resets every field, while release does nothing, so the data survives a
 * release call.
 */
package app.registration

import app.cache.base.Resettable
import requisites.RequisitesFirstStepInRamData
import requisites2.RequisitesFourthStepInRamData
import requisites4.RequisitesThirdStepInRamData
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.common.data.model.response.GetInfoByInnResponse

/**
 * Holds registration step data in memory. form is never null, so clear() puts back a fresh
 * RequisitesFirstStepInRamData() instead.
 */
class RegistrationCache : Resettable {
    var form: RequisitesFirstStepInRamData = RequisitesFirstStepInRamData()
    var organization: RequisitesThirdStepInRamData? = null
    var contacts: RequisitesFourthStepInRamData? = null
    var innResponse: GetInfoByInnResponse? = null
    var application: ApplicationDTO? = null

    /**
     * Every field is reset, so no step data from an earlier registration remains after clear.
     */
    override fun clear() {
        form = RequisitesFirstStepInRamData()
        organization = null
        contacts = null
        innResponse = null
        application = null
    }

    override fun release() {
    }
}
