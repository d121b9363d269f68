/*
 * Previews QuestionDetailScreen with the sample state, whose pagination state is copied with
 * isLoadingMore set to true and other fields left as sampled.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import preview.createSamplePaginationState
import preview.createSampleState

@Composable
fun QuestionDetailScreenPreview4() {
    QuestionDetailScreen(
        createSampleState().copy(
            paginationState = createSamplePaginationState().copy(isLoadingMore = true)
        )
    ) {}
}
