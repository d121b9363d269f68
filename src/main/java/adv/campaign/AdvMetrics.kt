/*
 * Carries ready-to-show metric strings, plus an optional UiText product count.
 */
package adv.campaign

import app.core.time.UiText

data class AdvMetrics (
    val ctr: String,
    val clicks: String,
    val productsCount: UiText?,
    val orders: String,
    val expense: String
)
