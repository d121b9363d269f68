package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "continueRegistrationOnSite"; the graph shows ContinueRegistrationOnSiteFragment there.
 */
object ContinueRegistrationOnSiteScreen : Screen("continueRegistrationOnSite")
