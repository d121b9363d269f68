package ru.renlero.seller.registration.organizationList.presentation

import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO

/**
 * Состояние экрана, отображающего все доступные типы организации.
 *
 */
internal data class OrganizationListViewState(
    val organizations: List<OrganizationTypeVO> = emptyList(),
)
