package com.google.common.collect

import ru.renlero.seller_app.common.AnalyticsLogger

/**
 * The app's merged analytics helper (not Guava's): `AnalyticsParams.collect { ... }` runs an event's parameter block on
 * a fresh [AnalyticsLogger] and gives the pairs it added, in call order.
 */
object AnalyticsParams {
    @JvmStatic
    fun collect(params: AnalyticsLogger.() -> Unit): List<Pair<String, Any?>> = AnalyticsLogger().apply(params).params
}
