/*
 * Preview that renders the question list with hasError set, so the data-error block appears below
 * the filter header; its Retry action goes to an empty onAction lambda.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun QuestionItemListErrorPreview() {
    OzonTheme {
        QuestionItemList(
            viewState = QuestionsViewState(
                hasError = true
            ),
            onAction = {}
        )
    }
}
