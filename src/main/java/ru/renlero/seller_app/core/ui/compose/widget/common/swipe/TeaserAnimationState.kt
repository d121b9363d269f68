/*
 * Enum of teaser animation direction: none, left or right.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

enum class TeaserAnimationState {
    NONE,
    LEFT,
    RIGHT,
}
