/*
 * A singleton Screen built with the name "supplyList"; it declares no arguments.
 */
package supplies.navigation

import navigation.screen.Screen

object SupplyListScreen : Screen("supplyList")
