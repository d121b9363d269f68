/*
 * Immutable state for the picker. It starts with an empty list until the view model loads the
 * types.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

data class OrganizationListViewState(
    val organizations: List<OrganizationTypeVO> = emptyList()
)
