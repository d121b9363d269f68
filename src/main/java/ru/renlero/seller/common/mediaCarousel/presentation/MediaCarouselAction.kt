package ru.renlero.seller.common.mediaCarousel.presentation

/**
 * Dismiss comes from system back or DismissClickCallback; Back comes from BackClickCallback.
 */
sealed class MediaCarouselAction {
    object Dismiss: MediaCarouselAction()
    object Back: MediaCarouselAction()
}
