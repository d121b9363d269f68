/*
 * Preview of a list in mid-pagination: one question entry followed by ContentState.Loading, which
 * renders as an inline Progress row below it.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import content.ContentState
import kotlinx.collections.immutable.persistentListOf
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun QuestionItemListPaginationPreview() {
    OzonTheme {
        QuestionItemList(
            viewState = QuestionsViewState(
                questions = persistentListOf(
                    mock(id = 1),
                    ContentState.Loading
                ),
                emptyMessageRes = null
            ),
            onAction = {}
        )
    }
}
