package ru.renlero.seller.registration.core.navigation

import screens.Screen

/**
 * Route "registration"; the graph builder maps it to RegistrationFragment.
 */
object RegistrationScreen : Screen("registration")
