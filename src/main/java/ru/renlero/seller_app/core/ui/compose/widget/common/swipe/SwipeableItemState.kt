/*
 * Enum of collapsed, half-expanded or fully expanded positions per side.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

enum class SwipeableItemState {
    COLLAPSED,
    LEFT_HALF_EXPANDED,
    LEFT_EXPANDED,
    RIGHT_HALF_EXPANDED,
    RIGHT_EXPANDED,
}
