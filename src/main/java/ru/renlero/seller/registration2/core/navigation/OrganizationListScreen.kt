/*
 * Singleton Screen named "organizationList" whose createRoute hands out a prepared ScreenBuilder.
 */
package ru.renlero.seller.registration2.core.navigation

import screen.Screen
import screen.ScreenBuilder

object OrganizationListScreen : Screen("organizationList") {
    fun createRoute(): ScreenBuilder<OrganizationListScreen> {
        val builder = ScreenBuilder(this)
        // The value returned by build() is dropped; callers get the builder itself.
        builder.build()
        return builder
    }
}
