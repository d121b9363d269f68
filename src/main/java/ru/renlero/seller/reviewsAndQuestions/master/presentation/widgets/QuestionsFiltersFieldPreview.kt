/*
 * Preview that renders the filter field inside the app theme with status NEW and null counters, so
 * the chip gets a null count.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.QuestionStatusVO
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun QuestionsFiltersFieldPreview() = OzonTheme {
    QuestionsFiltersField(
        status = QuestionStatusVO.NEW,
        counters = null,
        onAction = {}
    )
}
