/*
 * Registers the registration screens with the command handler as one nested graph keyed by
 * RegistrationGraph. The extension passes the handler, the graph key and RegistrationScreen to
 * AppHelpers.registerNestedGraph. The lambda pairs each Screen object with the fragment class that
 * displays it. The steps screen and the screens grouped under the inner comment are
 * FragmentScreens, except the error dialog. The country, continue-on-site, organization, category
 * and product-amount screens are SupportFragmentScreens.
 */
package ru.renlero.seller.registration2.core.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import registration.nav.NoBoundCompaniesScreen
import registration.nav.RegistrationGraph
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyFragment
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailFragment
import ru.renlero.seller.registration2.countryList.presentation.CountryListDialogFragment
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueRegistrationOnSiteFragment
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogFragment
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesFragment
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListDialogFragment
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountDialogFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

fun NavControllerCommandHandler.registration2Navigation() {
    // RegistrationScreen is handed to registerNestedGraph here and also added as the first entry
    // of the graph the lambda receives.
    AppHelpers.registerNestedGraph(this, RegistrationGraph, RegistrationScreen) { graph ->
        graph.add(FragmentScreen(RegistrationScreen, RegistrationFragment::class))
        // The pickers opened from the steps use SupportFragmentScreen, and switching one to
        // FragmentScreen changes the wrapper the handler receives for it.
        graph.add(SupportFragmentScreen(CountryListScreen, CountryListDialogFragment::class))
        graph.add(SupportFragmentScreen(ContinueRegistrationOnSiteScreen, ContinueRegistrationOnSiteFragment::class))
        graph.add(SupportFragmentScreen(OrganizationListScreen, OrganizationListDialogFragment::class))
        graph.add(SupportFragmentScreen(CategoryListScreen, CategoryListDialogFragment::class))
        graph.add(SupportFragmentScreen(ProductAmountListScreen, ProductAmountDialogFragment::class))
        // The screens the steps and the sign-in reach by their keys: the ID without companies, binding
        // an existing account, the e-mail check and the error dialog.
        graph.add(FragmentScreen(NoBoundCompaniesScreen, OzonIdNoBoundCompaniesFragment::class))
        graph.add(FragmentScreen(BindCompanyScreen, BindCompanyFragment::class))
        graph.add(FragmentScreen(CheckEmailScreen, CheckEmailFragment::class))
        // Of the four screens in this group, only the error dialog uses SupportFragmentScreen, and
        // RegistrationErrorScreen.createRoute builds its route.
        graph.add(SupportFragmentScreen(RegistrationErrorScreen, RegistrationErrorDialogFragment::class))
    }
}
