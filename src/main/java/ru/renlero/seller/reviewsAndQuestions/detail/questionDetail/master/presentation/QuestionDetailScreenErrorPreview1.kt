/*
 * Design-time preview rendering QuestionDetailScreen with only isError set, which selects the
 * generic load-error branch; events are ignored.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenErrorPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                isError = true,
            ),
            onEvent = {},
        )
    }
}
