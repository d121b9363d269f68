package ru.renlero.seller_app.core.ui.compose.widget

/** How strongly an [ActionBanner] calls for attention, from none (VERBOSE) to ALERT. */
enum class Severity {
    VERBOSE,
    INFO,
    MESSAGE,
    ALERT,
}
