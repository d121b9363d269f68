/*
 * Loads the organization types when the screen reports ready and keeps only those with country
 * code RU. It publishes them as view state, then routes the screen's actions: a selection goes to
 * the router as a result, and back closes the screen.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

import registration2.RegistrationHolder as RegistrationOrganizationTypeUseCase

class OrganizationListViewModel(
    private val screenRouter: ScreenRouter,
    private val getOrganizationTypesUseCase: RegistrationOrganizationTypeUseCase
): FlowViewModel<OrganizationListViewState, OrganizationListAction>(OrganizationListViewState()) {

    override val screenName: String = "registration_welcome_1_organisationType"

    /**
     * Opens without an authenticated session.
     */
    override fun requiresAuth(): Boolean = false

    override fun markScreenReady() {
        super.markScreenReady()
        // Reads the repository synchronously. A null result throws IllegalStateException through
        // error(). An empty list, or one with no RU entries, is accepted and yields an empty
        // screen.
        val organizations = getOrganizationTypesUseCase.registrationRepository
            .getOrganizationTypes()
            ?.map {
                // The domain description becomes fullName. Id, name and country code are copied
                // unchanged.
                OrganizationTypeVO(
                    id = it.id,
                    name = it.name,
                    countryCode = it.countryCode,
                    fullName = it.description
                )
            }?.filter { it.countryCode == "RU" }
            ?: error("Организации не загружены")
        // Replaces the whole state rather than updating a field, since the list is the state's
        // only property.
        setViewState(
            OrganizationListViewState(organizations = organizations)
        )
    }

    override fun onAction(action: OrganizationListAction) {
        when (action) {
            is OrganizationListAction.OnOrganizationSelected -> {
                // Hands the chosen type to the router under the RESULT_ORGANIZATION_SELECTED key,
                // for whichever screen listens for that result.
                screenRouter.setResult(action.organizationType, "RESULT_ORGANIZATION_SELECTED")
            }
            OrganizationListAction.OnBackClicked -> {
                screenRouter.close()
            }
        }
    }
}
