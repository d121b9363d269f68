/*
 * Renders question and answer pairs as a vertical stack of single text lines, one line per entry,
 * in list order. Each line shows the question with a trailing colon in a muted colour, then the
 * answer in the primary colour. An empty list gives an empty Column.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import app.review3.ContextQuestionAnswer

import ru.renlero.uikit.theme.OzonTheme

@Composable
@Suppress("ModifierComposable")
fun ContextQuestionsAnswers(modifier: Modifier = Modifier, list: List<ContextQuestionAnswer>) {
    Column(modifier = modifier) {
        // Each entry gets its own row with 4.dp of padding below it, and the last row gets this
        // padding too.
        list.forEach { answer ->
            Row(modifier = Modifier.padding(bottom = 4.dp)) {
                Text(
                    buildAnnotatedString {
                        // Both spans start from bodyM and differ only in colour, so the question
                        // and answer keep the same size and weight.
                        withStyle(OzonTheme.typography.bodyM.toSpanStyle().merge(SpanStyle(color = OzonTheme.colors.ozTextQuaternary))){
                            append("${answer.question}: ")
                        }

                        withStyle(OzonTheme.typography.bodyM.toSpanStyle().merge(SpanStyle(OzonTheme.colors.ozTextPrimary))){
                            append(answer.answer)
                        }
                    }
                )
            }
        }
    }
}
