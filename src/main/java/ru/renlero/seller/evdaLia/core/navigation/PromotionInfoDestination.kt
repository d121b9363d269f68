package ru.renlero.seller.evdaLia.core.navigation

import screen.Screen
import screen.ScreenBuilder

/**
 * Рекламные кампании. Диалог «как работает продвижение»; it takes no arguments.
 */
object PromotionInfoDestination : Screen("promotionInfoDialog") {
    /** The navigation to this dialog. */
    fun createNavigation(): ScreenBuilder<PromotionInfoDestination> = ScreenBuilder(this).apply { build() }

    /** The same navigation as [createNavigation]. */
    val screen: ScreenBuilder<PromotionInfoDestination>
        get() = createNavigation()
}
