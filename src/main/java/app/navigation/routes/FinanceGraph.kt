/*
 * Names the finance navigation graph by a fixed string.
 */
package app.navigation.routes

import navigation.base.NamedScreen

object FinanceGraph : NamedScreen("financeGraph")
