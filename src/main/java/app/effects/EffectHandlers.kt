/*
 * Collects effect handlers into one list, built either from a single throttle middleware or from
 * the navigation, external navigation and analytics handlers, kept in that order.
 */
package app.effects

import app.effects2.ThrottleMiddleware
import app.mvi2.EffectHandler
import ru.renlero.seller.core.tea.effects.AnalyticsEffect
import ru.renlero.seller.core.tea.effects.ExternalNavEffect
import ru.renlero.seller.core.tea.effects.NavEffect

class EffectHandlers {
    val handlers: List<EffectHandler>

    constructor(handler: ThrottleMiddleware) {
        handlers = listOf(handler)
    }

    constructor(
        nav: NavEffect.Handler,
        extNav: ExternalNavEffect.Handler,
        analytics: AnalyticsEffect.Handler
    ) {
        handlers = listOf(nav, extNav, analytics)
    }

}
