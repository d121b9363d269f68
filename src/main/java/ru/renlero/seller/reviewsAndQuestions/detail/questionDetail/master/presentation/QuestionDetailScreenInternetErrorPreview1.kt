/*
 * Design-time preview rendering QuestionDetailScreen with only isInternetError set, which selects
 * the no-connection error branch; events are ignored.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenInternetErrorPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                isInternetError = true,
            ),
            onEvent = {},
        )
    }
}
