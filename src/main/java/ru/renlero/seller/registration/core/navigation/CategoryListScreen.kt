package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "categoryList"; the registration graph shows CategoryListDialogFragment there.
 */
object CategoryListScreen : Screen("categoryList")
