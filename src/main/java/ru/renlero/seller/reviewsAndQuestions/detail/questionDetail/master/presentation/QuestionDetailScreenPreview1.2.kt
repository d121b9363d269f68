/*
 * Design-time preview rendering QuestionDetailScreen with item set to PreviewData.item and other
 * fields at defaults; events go to a no-op handler.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                item = PreviewData.item,
            ),
            onEvent = {},
        )
    }
}
