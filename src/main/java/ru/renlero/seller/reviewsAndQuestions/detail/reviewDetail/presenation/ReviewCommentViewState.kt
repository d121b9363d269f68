/*
 * Holds the comment list state for a review: loading and error flags, the loaded comments and the
 * one selected.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import app.review3.ReviewCommentItem

data class ReviewCommentViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val comments: List<ReviewCommentItem>? = null,
    val selectedComment: ReviewCommentItem? = null,
)
