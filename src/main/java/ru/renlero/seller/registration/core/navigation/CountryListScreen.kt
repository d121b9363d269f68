package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "countryList"; the registration graph shows CountryListDialogFragment there.
 */
object CountryListScreen : Screen("countryList")
