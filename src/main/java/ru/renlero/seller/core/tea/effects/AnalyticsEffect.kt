/*
 * Declares the analytics effect and its handler, whose filter admits only AnalyticsEffect
 * instances; handle passes the Screen name to AnalyticsApi.
 */
package ru.renlero.seller.core.tea.effects

import analytics2.AnalyticsApi
import kotlinx.coroutines.CoroutineScope
import mvi.AppEffect
import app.mvi2.FilteredEffectHandler

sealed interface AnalyticsEffect : AppEffect {
    data class Screen(val name: String = "golden_pagination") : AnalyticsEffect

    class Handler : FilteredEffectHandler<AnalyticsEffect>(
        filter = { it is AnalyticsEffect }
    ) {
        override suspend fun handle(scope: CoroutineScope, effect: AnalyticsEffect) = when (effect) {
            is Screen -> {
                AnalyticsApi.setUserId(effect.name)
                // The return type admits only null, so this branch, and therefore handle, yields
                // null.
                null
            }
        }
    }
}
