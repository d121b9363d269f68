/*
 * Design-time preview rendering QuestionDetailScreen with PreviewData.bannedItem and every flag
 * explicitly false, so the content branch and answer box are shown; whether the field is active
 * depends on that item's isAnswerable value.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun QuestionDetailScreenSellerBannedPreview() {
    OzonTheme {
        QuestionDetailScreen(
            state = QuestionDetailViewState(
                isRefreshing = false,
                isLoading = false,
                item = PreviewData.bannedItem,
                answerText = "",
                isInternetError = false,
                isError = false,
            ),
            onEvent = {},
        )
    }
}
