/*
 * Holds what the second requisites step shows: the chosen organization type, the content loaded
 * from the cache and the content as edited.
 */
package ru.renlero.seller.registration2.requisities.secondStep.presentation

import requisites3.RequisitesSecondStepData
import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class RequisitesSecondStepViewState(
    val organizationType : OrganizationTypeVO? = null,
    val initialContent : RequisitesSecondStepData? = null,
    val content : RequisitesSecondStepData = RequisitesSecondStepPreview.sampleContent,
) {
    /**
     * Declared in the body, so it is left out of equals and copy, but every new instance, each
     * copy included, recomputes it from organizationType.
     */
    val category = OrganizationCategory.fromCode(organizationType?.id)

    fun withCompanyName(companyName: String): RequisitesSecondStepViewState {
        return copy(
            content = content.copy(companyName = companyName?: content.companyName)
        )
    }
}
