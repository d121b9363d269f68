/*
 * Lays out the footer row of a review or question card, with the caller's statistics items at the
 * start and a creation date pushed to the right edge. A preview shows it in the app theme with
 * sample data.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReviewsAndQuestionsFooter(
    modifier: Modifier = Modifier,
    createdAtDate: String,
    statisticsCounterItems: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // The caller's items come first and keep their natural widths. The weighted spacer after
        // them takes whatever width is left.
        statisticsCounterItems()
        // Pushes the date to the end of the row
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
        Text(
            text = createdAtDate,
            color = OzonTheme.colors.ozTextQuaternary,
            style = OzonTheme.typography.caption,
        )
    }
}

@Preview(showBackground = true)
@Composable
fun ReviewsAndQuestionsFooterPreview() {
    OzonTheme {
        with(MockData) {
            // When rating is null, no FooterRate is emitted, so the preview then shows no rating
            // counter.
            review { viewState ->
                viewState.rating?.let { FooterRate(rate = it) }
            }
        }
    }
}
