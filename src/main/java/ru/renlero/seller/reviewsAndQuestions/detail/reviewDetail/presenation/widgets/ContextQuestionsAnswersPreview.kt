/*
 * Previews ContextQuestionsAnswers fed with the details list of the shared mock review, so the
 * preview changes whenever that mock data does.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailMocks

@Composable
@Preview(showBackground = true)
private fun ContextQuestionsAnswersPreview() {
    ContextQuestionsAnswers(
        list = ReviewDetailMocks.review.details,
    )
}
