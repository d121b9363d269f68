/*
 * Design-time preview that renders QuestionDetailScreen with only item set to PreviewData.item,
 * other state fields at their defaults, and a no-op event handler.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenAnswersErrorPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                item = PreviewData.item,
            ),
            onEvent = {},
        )
    }
}
