/*
 * Feeds the organization-type screen its state and answers its actions. When the screen is marked
 * ready, it reads the types from the use case's repository, maps them to view objects and keeps
 * only those with country code "RU". Selecting a type returns it through the router, and back
 * closes the screen.
 */
package ru.renlero.seller.registration.organizationList.presentation

import java.util.UUID

import domain.GetOrganizationTypesUseCase

import ru.renlero.seller.registration.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * Вью модель экрана выбора типа организации.
 *
 */
internal class OrganizationListViewModel(
    private val screenRouter: ScreenRouter,
    private val getOrganizationTypesUseCase: GetOrganizationTypesUseCase,
) :
    FlowViewModel<OrganizationListViewState, OrganizationListAction>(OrganizationListViewState()) {

    override val screenName: String get() {
        return SCREEN_NAME
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // A null from the repository throws IllegalStateException, so the types must be loaded
        // before this point. Filtering runs after mapping: a list [RU, KZ, RU] yields two items,
        // and an empty list yields an empty state without error.
        val organizationTypes = checkNotNull(getOrganizationTypesUseCase.repository.getOrganizationTypes()) {
            "Организации не загружены"
        }
            .map { dto ->
                OrganizationTypeVO(dto.name, dto.description, dto.countryCode, UUID.randomUUID().toString(), dto.id)
            }
            .filter { it.countryCode == "RU" }

        // copy keeps any other state fields unchanged.
        viewState = viewState.copy(organizations = organizationTypes)
    }

    override fun handleAction(action: OrganizationListAction) {
        when (action) {
            is OrganizationListAction.OnOrganizationSelected -> {
                // The caller must read the result under this same key string.
                screenRouter.setResult(action.organizationType, "RESULT_ORGANIZATION_SELECTED")
            }
            OrganizationListAction.OnBackClicked -> {
                screenRouter.close()
            }
        }
    }

    override fun requiresAuth(): Boolean {
        return false
    }

    companion object {
        private const val SCREEN_NAME = "registration_welcome_1_organisationType"
    }
}
