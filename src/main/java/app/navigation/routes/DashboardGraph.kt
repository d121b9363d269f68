/*
 * Names the dashboard navigation graph by a fixed string.
 */
package app.navigation.routes

import navigation.base.NamedScreen

object DashboardGraph : NamedScreen("dashboardGraph")
