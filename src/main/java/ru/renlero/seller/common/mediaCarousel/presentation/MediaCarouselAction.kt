package ru.renlero.seller.common.mediaCarousel.presentation

/**
 * Dismiss comes from system back or DismissClickCallback; Back comes from BackClickCallback; PlaybackError from a video page
 * that fails to play.
 */
sealed class MediaCarouselAction {
    object Dismiss: MediaCarouselAction()
    object Back: MediaCarouselAction()
    object PlaybackError: MediaCarouselAction()
}
