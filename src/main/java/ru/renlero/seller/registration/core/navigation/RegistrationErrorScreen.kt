/*
 * Error destination whose createRequest returns a fresh ScreenBuilder with removeSelf already
 * applied.
 */
package ru.renlero.seller.registration.core.navigation

import screens.Screen
import screens.ScreenBuilder

object RegistrationErrorScreen : Screen("registrationErrorScreen") {

    fun createRequest(): ScreenBuilder<RegistrationErrorScreen> {
        val builder = ScreenBuilder(this)
        builder.removeSelf()
        return builder
    }
}
