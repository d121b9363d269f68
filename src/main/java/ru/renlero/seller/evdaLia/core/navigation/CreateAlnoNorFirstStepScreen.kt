package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen
import screen.ScreenBuilder

/**
 * Рекламные кампании. Шаг 1 создания рекламной кампании
 */
object CreateAlnoNorFirstStepScreen : Screen("createAlnoNorFirstStepScreen") {
    /**
     * The route has no arguments; the builder is returned after build() runs.
     */
    fun buildRoute() = ScreenBuilder(this).apply {
        build()
    }
}
