/*
 * Two IDE previews of QuestionItemsList, each built from a QuestionsViewState and an action
 * handler that ignores everything. The first holds a single new, unread, actionable question with
 * placeholder product data. The second has no items and only the pagination flag set.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.domain.model.QuestionItem
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ProductData
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.QualityRatingItem
import ru.renlero.uikit.theme.OzonTheme

// QuestionItemsList's previews, on a sample question model.

@Preview
@Composable
private fun QuestionItemListPreview() {
    // The question's creation time is taken when the preview renders, so any date it shows moves
    // between renders.
    OzonTheme {
        // onAction discards every action, so taps and swipes in the preview change nothing.
        QuestionItemsList(
            viewState = QuestionsViewState(
                items = listOf(
                    QuestionItem(
                        productUuid = "",
                        qualityRating = QualityRatingItem(),
                        productData = ProductData(),
                        questionText = "Вопрос",
                        answerText = "Ответ",
                        authorName = "Имя автора отзыва",
                        hasPhoto = false,
                        status = QuestionStatusVO.NEW,
                        uuid = "",
                        isActionable = true,
                        createdAt = System.currentTimeMillis(),
                        productUrl = "",
                        isRead = false,
                    )
                )
            ),
            onAction = {},
        )
    }
}

/**
 * Only isPagination is set; every other field keeps QuestionsViewState's defaults, items included.
 */
@Preview
@Composable
private fun QuestionItemListPaginationPreview() {
    OzonTheme {
        QuestionItemsList(
            viewState = QuestionsViewState(
                isPagination = true,
            ),
            onAction = {},
        )
    }
}
