/*
 * Previews ReviewDetailContent using the mock review.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.tooling.preview.Preview
import app.review3.ReviewDetailItem
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailMocks

@Composable
@Preview(showBackground = true)
private fun ReviewDetailContentPreview() {
    val item = ReviewDetailMocks.review
    mutableStateListOf<ReviewDetailItem>()
    // Both callbacks are no-ops, so expanding a comment or tapping answer to review changes
    // nothing in the preview.
    ReviewDetailContent(
        details = item!!,
        onCommentExpand = { },
        onAnswerToReviewClick = { },
    )
}
