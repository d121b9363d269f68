/*
 * Events the media preview screen reports: closing it, or a playback failure.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

sealed class ReviewMediaAction {
    object Close : ReviewMediaAction()

    data class MediaPlayError(val error: Throwable) : ReviewMediaAction()
}
