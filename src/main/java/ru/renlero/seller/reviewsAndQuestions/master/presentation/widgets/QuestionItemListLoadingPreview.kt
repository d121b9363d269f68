/*
 * Preview that renders the question list with isLoading set; because loading is checked first,
 * only the header and the loading block appear, whatever else the state holds.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun QuestionItemListLoadingPreview() {
    OzonTheme {
        QuestionItemList(
            viewState = QuestionsViewState(
                isLoading = true
            ),
            onAction = {}
        )
    }
}
