/*
 * Chooses which edge the hidden popup sits beyond.
 */
package ru.renlero.seller_app.core.ui.compose.widget

enum class SwipeablePopupContainerLocation {
    TOP,
    BOTTOM
}
