/*
 * Defines the campaign list route and registers two deep-link patterns, with and without the
 * trailing slash.
 */
package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen

/**
 * Рекламные кампании
 */
object EvdaLiaListScreen : Screen("evdaLiaList") {
    init {
        registerDeepLink(".*/adv-products-promotion/")
        registerDeepLink(".*/adv-products-promotion")
    }
}
