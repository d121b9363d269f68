/*
 * Enum with three anchor positions for a swipeable item: default, reveal, swiped.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

enum class SwipeableAnchorState {
    DEFAULT,
    REVEAL,
    SWIPED,
}
