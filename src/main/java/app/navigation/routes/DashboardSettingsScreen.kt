/*
 * Defines the dashboard settings route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object DashboardSettingsScreen : Screen("dashboardSettings")
