package ru.renlero.seller_app.core.ui.compose.widget

/**
 * Whether a popup is on screen; SwipeablePopupContainer slides it between the two.
 */
enum class PopupState {
    /**
     * Popup is hidden.
     */
    HIDDEN,

    /**
     * Popup is shown.
     */
    SHOWN
}
