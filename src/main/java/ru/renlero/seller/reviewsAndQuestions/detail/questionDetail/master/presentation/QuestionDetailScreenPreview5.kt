/*
 * Previews QuestionDetailScreen with a copy of the sample state where only isError is true.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import preview.createSampleState

@Composable
fun QuestionDetailScreenPreview5() {
    QuestionDetailScreen(createSampleState().copy(isError = true)) {}
}
