/*
 * Defines the finance report route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object FinanceReportScreen : Screen("financeReport")
