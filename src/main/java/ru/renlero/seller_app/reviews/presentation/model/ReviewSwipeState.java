package ru.renlero.seller_app.reviews.presentation.model;

/**
 * Lists the three expansion levels of a swipeable review panel.
 */
public enum ReviewSwipeState {
    COLLAPSED,
    HALF_EXPANDED,
    EXPANDED
}
