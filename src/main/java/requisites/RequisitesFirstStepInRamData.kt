/*
 * Keeps the first requisites step input in memory. Every field defaults to null, so the
 * no-argument constructor means nothing has been entered yet, and copy fills in values one at a
 * time.
 */
package requisites

import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

data class RequisitesFirstStepInRamData(
    val organizationType: OrganizationTypeDTO? = null,
    val taxationSystem: TaxationSystem? = null,
    val inn: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null
)
