/*
 * Renders ContextQuestionsAnswers inside OzonTheme with a bare Modifier and an empty list, which
 * shows its empty case.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ContextQuestionsAnswersPreview() {
    OzonTheme {
        ContextQuestionsAnswers(Modifier, emptyList())
    }
}
