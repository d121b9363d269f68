/*
 * Holds the first requisites step form content; its text fields default to empty strings rather
 * than null.
 */
package requisites

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class RequisitesFirstStepInfoContent(
    val organizationType: OrganizationTypeVO? = null,
    val taxationSystem: TaxationSystem? = null,
    val inn: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val middleName: String? = null,
) {
    /**
     * Computed once in the constructor from the organization type id, or from null when no type is
     * set. As a body property it stays out of equals and toString, while copy recomputes it.
     */
    val organizationCategory = OrganizationCategory.fromCode(organizationType?.id)
}
