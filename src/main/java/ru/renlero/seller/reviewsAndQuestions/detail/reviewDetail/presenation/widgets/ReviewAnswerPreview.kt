/*
 * Previews AnswerToCommentWidget using a state built from the mock review together with the mock
 * comment.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailMocks
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailState

@Composable
@Preview(showBackground = true)
private fun ReviewAnswerPreview() {
    // Only details is set here. Every other ReviewDetailState field keeps its constructor default.
    val state = ReviewDetailState(
        details = ReviewDetailMocks.review,
    )
    // onAction is a no-op, so any action the widget emits is dropped in preview.
    AnswerToCommentWidget(state = state, comment = ReviewDetailMocks.comment, onAction = {}, modifier = Modifier)
}
