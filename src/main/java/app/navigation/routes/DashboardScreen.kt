package app.navigation.routes

import kotlinx.coroutines.sync.b_2
import navigation.base.Screen

object DashboardScreen : Screen("dashboard") {
    init {
        // The same path is listed with and without a trailing slash; keep both.
        b_2.g(this, ".*/dashboards/")
        b_2.g(this, ".*/dashboards")
    }
}
