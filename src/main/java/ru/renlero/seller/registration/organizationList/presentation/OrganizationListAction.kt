package ru.renlero.seller.registration.organizationList.presentation

import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO

/**
 * Действия, которые может совершить пользователь на экране выбора типа
 * организации.
 *
 */
internal sealed class OrganizationListAction {

    /**
     * The whole selected value is passed on as the screen result.
     */
    data class OnOrganizationSelected(val organizationType: OrganizationTypeVO) : OrganizationListAction()

    object OnBackClicked : OrganizationListAction()
}
