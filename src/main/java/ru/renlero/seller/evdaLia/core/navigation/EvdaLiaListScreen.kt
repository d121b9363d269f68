package ru.renlero.seller.evdaLia.core.navigation

import kotlinx.coroutines.sync.g
import screen.Screen

/**
 * Рекламные кампании
 */
object EvdaLiaListScreen : Screen("evdaLiaList") {
    /**
     * Both patterns are given, one with and one without the trailing slash.
     */
    init {
        g(".*/adv-products-promotion/")
        g(".*/adv-products-promotion")
    }
}
