/*
 * User intents from the organization list screen: closing it, or picking an organization type,
 * which carries the picked item.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO

sealed class OrganizationListAction {
    object OnBackClicked : OrganizationListAction()
    data class OnOrganizationSelected(val organizationType: OrganizationTypeVO) : OrganizationListAction()
}
