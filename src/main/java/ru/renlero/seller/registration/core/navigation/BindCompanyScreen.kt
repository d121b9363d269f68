package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Singleton navigation destination identified by the route "bindCompanyScreen".
 */
object BindCompanyScreen : Screen("bindCompanyScreen")
