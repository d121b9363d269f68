/*
 * Singleton Screen "registrationErrorScreen" for the error dialog, with a createRoute helper.
 */
package ru.renlero.seller.registration2.core.navigation

import screen.Screen
import screen.ScreenBuilder

object RegistrationErrorScreen : Screen("registrationErrorScreen") {
    fun createRoute(): ScreenBuilder<RegistrationErrorScreen> {
        val builder = ScreenBuilder(this)
        // Each call makes a new builder and runs build() on it, then returns that builder rather
        // than build()'s result.
        builder.build()
        return builder
    }
}
