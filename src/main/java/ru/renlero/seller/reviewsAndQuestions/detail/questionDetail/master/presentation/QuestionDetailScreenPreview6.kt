/*
 * Previews QuestionDetailScreen with a copy of the sample state where only isInternetError is
 * true.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import preview.createSampleState

@Composable
fun QuestionDetailScreenPreview6() {
    QuestionDetailScreen(createSampleState().copy(isInternetError = true)) {}
}
