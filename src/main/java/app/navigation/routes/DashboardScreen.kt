/*
 * Defines the dashboard route and registers deep-link patterns for paths ending in dashboards.
 */
package app.navigation.routes

import kotlinx.coroutines.sync.CommonHelpers
import navigation.base.Screen

object DashboardScreen : Screen("dashboard") {
    init {
        // The two patterns differ only by the trailing slash, so both forms match.
        CommonHelpers.registerDeepLink(this, ".*/dashboards/")
        CommonHelpers.registerDeepLink(this, ".*/dashboards")
    }
}
