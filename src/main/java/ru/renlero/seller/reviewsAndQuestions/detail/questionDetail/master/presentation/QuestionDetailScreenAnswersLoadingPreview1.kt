/*
 * Design-time preview rendering QuestionDetailScreen with only item set to PreviewData.item,
 * leaving the remaining state fields at their defaults and ignoring all events.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenAnswersLoadingPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                item = PreviewData.item,
            ),
            onEvent = {},
        )
    }
}
