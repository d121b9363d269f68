/*
 * Renders question and answer pairs as stacked rows in a Column. Each row shows the question with
 * a colon and a space appended in the primary color, followed by the answer in the secondary
 * color. Both texts use the body style. An empty list produces an empty column.
 */
package ru.renlero.seller_app.reviews.presentation.detail.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetail2
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ContextQuestionsAnswers(
    modifier: Modifier = Modifier,
    list: List<ReviewDetail2.ContextAnswerModel>
) {
    Column(modifier = modifier) {
        list.forEach {
            // The two Text calls are separate so each part keeps its own color. Each row adds 4dp
            // below itself, including the last.
            Row(
                modifier = Modifier.padding(bottom = 4.dp)
            ) {
                Text(
                    text = "${it.question}: ",
                    color = OzonTheme.colors.primary,
                    style = OzonTheme.typography.body
                )
                Text(
                    text = it.answer,
                    color = OzonTheme.colors.secondary,
                    style = OzonTheme.typography.body
                )
            }
        }
    }
}
