package ru.renlero.seller_app.core.ui.compose.widget

/**
 * Whether a bradelin is visible; no in-between states exist.
 */
enum class BradeLinState {
    /**
     * Bradelin is hidden.
     */
    HIDDEN,

    /**
     * Bradelin is shown.
     */
    SHOWN
}
