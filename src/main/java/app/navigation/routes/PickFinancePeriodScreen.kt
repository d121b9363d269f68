/*
 * Defines the finance period picker route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object PickFinancePeriodScreen : Screen("pickFinancePeriod")
