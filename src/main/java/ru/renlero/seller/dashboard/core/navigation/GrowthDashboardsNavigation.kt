/*
 * Registers the dashboard routes on the app's navigation command handler. The extension builds
 * DashboardGraph, starting at DashboardScreen, and adds fragment and dialog destinations to it. It
 * nests FinanceGraph, which starts at FinanceReportScreen, and merges in the destinations produced
 * by productsGarmeZoNavigation. A route becomes reachable only after this builder has added it.
 */
package ru.renlero.seller.dashboard.core.navigation

import navigation.graph
import destinations.DialogFragmentDestination
import destinations.FragmentDestination
import app.navigation.routes.CompetitiveCategoriesScreen
import app.navigation.routes.DashboardGraph
import app.navigation.routes.DashboardScreen
import app.navigation.routes.DashboardSettingsScreen
import app.navigation.routes.FinanceGraph
import app.navigation.routes.FinanceReportScreen
import app.navigation.routes.PickFinancePeriodScreen
import app.navigation.routes.WelcomeDialogScreen
import popup.PushSettingsPopUp
import screens.OnboardingScreen
import ru.renlero.seller.common.onboarding.presentation.OnboardingFragment
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesFragment
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportFragment
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodDialogFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.dashboard.settings.presentation.DashboardSettingsFragment
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpFragment
import ru.renlero.seller.products.garmeZo.navigation.productsGarmeZoNavigation
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogFragment

fun NavControllerCommandHandler.growthDashboardNavigation() {
    // Builds the dashboard graph with the nested finance graph
    graph(DashboardGraph, DashboardScreen) {
        // DashboardScreen must be registered here because it is the start destination passed to
        // graph.
        addDestination(FragmentDestination(DashboardScreen, DashboardFragment::class))
        addDestination(FragmentDestination(DashboardSettingsScreen, DashboardSettingsFragment::class))
        addDestination(FragmentDestination(CompetitiveCategoriesScreen, CompetitiveCategoriesFragment::class))
        // Navigating to FinanceGraph opens FinanceReportScreen first. The period picker is
        // reachable within that nested graph.
        graph(FinanceGraph, FinanceReportScreen) {
            addDestination(FragmentDestination(FinanceReportScreen, FinanceReportFragment::class))
            // Because this is a DialogFragmentDestination, the period picker appears as a dialog
            // over the report instead of replacing it.
            addDestination(DialogFragmentDestination(PickFinancePeriodScreen, PickFinancePeriodDialogFragment::class))
        }
        // This is called inside the DashboardGraph builder, so every destination it adds belongs
        // to that graph.
        productsGarmeZoNavigation()
        addDestination(DialogFragmentDestination(WelcomeDialogScreen, WelcomeDialogFragment::class))
        // Despite its name, PushSettingsPopUp is registered as a plain fragment destination, not
        // as a dialog.
        addDestination(FragmentDestination(PushSettingsPopUp, PushSettingsPopUpFragment::class))
        // The first-run carousel the tab opens (DashboardViewModel.startMainOnboarding); the
        // advertising list opens it too, by route.
        addDestination(FragmentDestination(OnboardingScreen, OnboardingFragment::class))
    }
}
