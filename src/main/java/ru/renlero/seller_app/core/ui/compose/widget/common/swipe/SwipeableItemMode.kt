/*
 * Enum naming which sides an item may swipe to, or none.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

enum class SwipeableItemMode {
    DISABLED,
    LEFT,
    RIGHT,
    LEFT_AND_RIGHT,
}
