package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "organizationList"; the graph shows OrganizationListDialogFragment there.
 */
object OrganizationListScreen : Screen("organizationList")
