/*
 * Preview of a populated list with five mock question entries and no empty message.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun QuestionItemListPreview() {
    OzonTheme {
        QuestionItemList(
            viewState = QuestionsViewState(
                questions = persistentListOf(
                    mock(id = 1),
                    mock(id = 2),
                    mock(id = 3),
                    mock(id = 4),
                    mock(id = 5)
                ),
                emptyMessageRes = null
            ),
            onAction = {}
        )
    }
}
