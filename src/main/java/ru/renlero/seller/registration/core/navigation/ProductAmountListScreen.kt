package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "productAmountList"; the graph shows ProductAmountDialogFragment there.
 */
object ProductAmountListScreen : Screen("productAmountList")
