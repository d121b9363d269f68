/*
 * Previews ReviewComment for the shared ReviewDetailMocks comment, so the output tracks whatever
 * fields that mock carries.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailMocks

@Composable
@Preview(showBackground = true)
private fun ReviewCommentPreview() {
    // Previews one mock comment; clicking answer does nothing here.
    ReviewComment(comment = ReviewDetailMocks.comment, onAnswerClick = { })
}
