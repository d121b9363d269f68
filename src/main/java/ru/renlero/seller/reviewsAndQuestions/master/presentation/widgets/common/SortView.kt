/*
 * Renders a full-width row, 44 dp tall, that shows a sort label on the left. When a sort type is
 * given, the row also shows that type's name on the right. An inset divider runs along the bottom.
 * The row keeps no state of its own: the caller passes the current sort type in, and taps go back
 * out through the onAction callback.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun SortView(
    sortType: ReviewsSortTypeVO?,
    modifier: Modifier = Modifier,
    onAction: (ReviewsAction) -> Unit,
) {
    // A Box lets the label, the current value and the divider share one area, each placed by its
    // own align modifier rather than laid out in sequence.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable { onAction(ReviewsAction.BackClick) },
    ) {
        Text(
            text = stringResource(R.string.reviews_sort_label),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL,
        )
        // With a null sortType, only the label and divider are drawn and the right side stays
        // empty.
        if (sortType != null) {
            // The accent color sets the selected value apart from the primary-colored label, and
            // its text is read from the sort type's string resource.
            Text(
                text = stringResource(sortType.nameRes),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                color = OzonTheme.colors.ozAccentPrimary,
                style = OzonTheme.typography.bodyL,
            )
        }
        // Aligning to BottomEnd with a 16 dp startIndent starts the line under the text, matching
        // the label's 16 dp start padding, instead of running edge to edge.
        Divider(
            modifier = Modifier.align(Alignment.BottomEnd),
            startIndent = 16.dp,
            color = OzonTheme.colors.ozSeparator,
        )
    }
}

@Preview(showBackground = true, showSystemUi = false)
@Composable
internal fun SortViewPreview() {
    OzonTheme {
    }
}
