package app.navigation.routes2

import navigation.base.Screen

/**
 * Screen identified by this fixed string, so changing it changes the route.
 */
object NoBoundCompaniesRoute : Screen("\u043ezonIdNoBoundCompanies")
