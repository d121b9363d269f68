/*
 * Registers the dashboard's screens on the navigation graph builder passed to it. The dashboard,
 * its settings, competitive categories and onboarding become fragment destinations on the builder
 * itself. The finance report screen and its period picker are grouped in a nested graph. Last,
 * garmeZoNavigation adds its own destinations to the same builder.
 */
package ru.renlero.seller_app.calviLor.dashboard

import androidx.biometric.FeatureHelpers
import destinations.DialogDestination
import destinations.FragmentDestination
import kotlin.jvm.internal.Lambda
import navgraph.GraphBuilder
import routes.CompetitiveCategoriesRoute
import routes.DashboardRoute
import routes.DashboardSettingsRoute
import routes.FinanceReportGraph
import routes.FinanceReportRoute
import routes.OnboardingRoute
import routes.PickFinancePeriodRoute
import ru.renlero.seller.products.garmeZo.navigation.garmeZoNavigation
import ru.renlero.seller_app.dashboard.competitivePosition.presentation.CompetitiveCategoriesFragment
import ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.FinanceReportFragment
import ru.renlero.seller_app.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodDialogFragment
import ru.renlero.seller_app.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.dashboard.settings.presentation.DashboardSettingsFragment
import ru.renlero.seller_app.onboarding.presentation.OnboardingFragment

class GrowthDashboardNavigationLambda1 : Lambda<Unit>(1), (GraphBuilder) -> Unit {
    override fun invoke(navigation: GraphBuilder) {
        navigation.addDestination(
            FragmentDestination(DashboardRoute, DashboardFragment::class)
        )
        navigation.addDestination(
            FragmentDestination(DashboardSettingsRoute, DashboardSettingsFragment::class)
        )
        navigation.addDestination(
            FragmentDestination(CompetitiveCategoriesRoute, CompetitiveCategoriesFragment::class)
        )
        // Inside this block, addDestination goes to the block's receiver rather than to
        // navigation, so these two routes belong to the graph keyed by FinanceReportGraph.route.
        FeatureHelpers.nestedGraph(navigation, FinanceReportGraph.route, FinanceReportRoute) {
            addDestination(
                FragmentDestination(FinanceReportRoute, FinanceReportFragment::class)
            )
            // DialogDestination registers the period picker as a dialog instead of a full fragment
            // screen.
            addDestination(
                DialogDestination(PickFinancePeriodRoute, PickFinancePeriodDialogFragment::class)
            )
        }
        navigation.addDestination(
            FragmentDestination(OnboardingRoute, OnboardingFragment::class)
        )
        // Runs last, after every dashboard route is registered.
        garmeZoNavigation(navigation)
    }
}
