/*
 * Four banner severity levels, named like BaseBanner.Severity.
 */
package ru.renlero.seller.dashboard.master.presentation.model

enum class BannerSeverity {
    VERBOSE,
    INFO,
    MESSAGE,
    ALERT
}
