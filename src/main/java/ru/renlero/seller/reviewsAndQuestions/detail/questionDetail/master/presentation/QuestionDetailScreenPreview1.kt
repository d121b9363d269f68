/*
 * Renders QuestionDetailScreen with the unchanged sample state and an empty trailing lambda.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import preview.createSampleState

@Composable
fun QuestionDetailScreenPreview1() {
    QuestionDetailScreen(createSampleState()) {}
}
