/*
 * Lays out a one-row footer with the caller's counter items on the left and the creation date at
 * the right end. The weighted spacer takes all the leftover width, so the date's position does not
 * depend on how many counters the caller supplies.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.layout.Spacer
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ReviewsAndQuestionsFooterPreview() {
    OzonTheme {
    }
}

@Composable
fun ReviewsAndQuestionsFooter(
    modifier: Modifier = Modifier,
    createdAtDate: String,
    statisticsCounterItems: @Composable RowScope.() -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Counters go in through a RowScope lambda, so they can use Row-only modifiers such as
        // weight or align.
        statisticsCounterItems()

        // Fills the space between the counters and the date
        Spacer(Modifier.fillMaxHeight().weight(1f))

        // The date is drawn last and takes only its own width, which leaves it flush against the
        // row's end.
        Text(
            text = createdAtDate,
            color = OzonTheme.colors.ozTextQuaternary,
            style = OzonTheme.typography.caption
        )
    }
}
