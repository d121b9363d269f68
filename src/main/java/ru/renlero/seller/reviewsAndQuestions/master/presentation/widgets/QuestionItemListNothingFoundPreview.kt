/*
 * Preview of the empty-result state: an empty question list with an emptyMessageRes reaches the
 * no-results branch, as long as the unset loading and error flags do not take priority.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun QuestionItemListNothingFoundPreview() {
    OzonTheme {
        QuestionItemList(
            viewState = QuestionsViewState(
                questions = persistentListOf(),
                emptyMessageRes = R.string.reviews_and_questions_all_questions_empty
            ),
            onAction = {}
        )
    }
}
