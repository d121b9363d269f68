/*
 * Fills a navigation graph with the six destinations of the registration flow, pairing each Screen
 * route with the fragment class shown for it. The object is itself a function from
 * NavCommandHandler to Unit, so it can be passed wherever a graph-building lambda is expected. It
 * runs when it is called with the handler.
 */
package ru.renlero.seller.registration.core.navigation

import graph.NavCommandHandler
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import ru.renlero.seller.registration.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration.countryList.presentation.CountryListDialogFragment
import ru.renlero.seller.registration.countryList.presentation.continueOnSite.ContinueRegistrationOnSiteFragment
import ru.renlero.seller.registration.organizationList.presentation.OrganizationListDialogFragment
import ru.renlero.seller.registration.productAmount.presentation.ProductAmountDialogFragment
import ru.renlero.seller.registration.steps.presentation.RegistrationFragment

internal object RegistrationNavigationGraphBuilder : (NavCommandHandler) -> Unit {
    override fun invoke(graph: NavCommandHandler) {
        with(graph) {
            // RegistrationScreen is the only destination wrapped in FragmentScreen. The five below
            // use SupportFragmentScreen. Screens with no entry here, such as BindCompanyScreen and
            // CheckEmailScreen, are not added by this builder.
            addDestination(FragmentScreen(RegistrationScreen, RegistrationFragment::class))
            addDestination(SupportFragmentScreen(CountryListScreen, CountryListDialogFragment::class))
            addDestination(SupportFragmentScreen(ContinueRegistrationOnSiteScreen, ContinueRegistrationOnSiteFragment::class))
            addDestination(SupportFragmentScreen(OrganizationListScreen, OrganizationListDialogFragment::class))
            addDestination(SupportFragmentScreen(CategoryListScreen, CategoryListDialogFragment::class))
            addDestination(SupportFragmentScreen(ProductAmountListScreen, ProductAmountDialogFragment::class))
        }
    }
}
