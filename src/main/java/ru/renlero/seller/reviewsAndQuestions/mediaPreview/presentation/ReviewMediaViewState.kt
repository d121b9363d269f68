/*
 * Immutable state of the media screen: the selected review, the URL of the chosen media, and a
 * Compose-observable list of pending messages. Until markScreenReady runs, the review is null and
 * the URL is empty.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.review3.ReviewDetailItem
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsScreenState

data class ReviewMediaViewState(
    val reviewDetail: ReviewDetailItem? = null,
    val selectedMediaUrl: String = "",
    val sideEffects: SnapshotStateList<ReviewsScreenState> = mutableStateListOf(),
)
