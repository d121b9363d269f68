/*
 * Four banner severity levels; ordinals follow declaration order.
 */
package ru.renlero.seller_app.dashboard.master.presentation.model

public enum class BannerSeverity {
    VERBOSE,
    INFO,
    MESSAGE,
    ALERT
}
