package ru.renlero.seller_app.core.ui.compose.widget

/**
 * Look of a [SmallButton]: Primary is filled with the accent, Secondary has accent text, Disabled
 * has faded text; only Primary has a filled background.
 */
enum class SmallButtonState {
    Primary,
    Secondary,
    Disabled,
}
