/*
 * Immutable state for the review detail screen, changed by copying. Only sideEffects is a mutable
 * Compose snapshot list, and copy passes that same list instance on to every derived state.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import androidx.compose.runtime.snapshots.SnapshotStateList

import app.review3.ReviewCommentItem
import app.review3.ReviewDetailItem

import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.sideEffect.ReviewDetailSideEffect

data class ReviewDetailViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val isRefreshing: Boolean = false,
    val answer: String = "",
    val isAnswerSending: Boolean = false,
    val details: ReviewDetailItem? = null,
    val commentState: ReviewCommentViewState? = null,
    val sideEffects: SnapshotStateList<ReviewDetailSideEffect> = SnapshotStateList(),
) {
    /**
     * This replaces only the selected comment. When commentState is null, the result keeps null
     * and the comment is dropped without notice.
     */
    fun withComment(comment: ReviewCommentItem?): ReviewDetailViewState {
        return this.copy(
            commentState = commentState?.copy(
                selectedComment = comment
            )
        )
    }
}
