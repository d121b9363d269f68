/*
 * Draws a 44 dp clickable sort bar. A secondary-colored label sits at the start and, when a sort
 * choice exists, that choice's title sits at the end in the action color. A thin divider runs
 * along the bottom.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.data.model.SortReviewByEnum
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun SortView(
    onClickAction: () -> Unit,
    sortBy: SortReviewByEnum?
) {
    // The click handler is attached to the whole box, so tapping the label, the title or the gap
    // between them all call onClickAction.
    Box(
        modifier = Modifier
            .height(44.dp)
            .clickable { onClickAction() }
    ) {
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            text = stringResource(id = R.string.reviews_sort_label),
            style = OzonTheme.typography.captionS,
            color = OzonTheme.colors.secondaryText,
        )
        // When sortBy is null only the label and divider are drawn; otherwise the title text comes
        // from the enum's titleResId.
        sortBy?.let {
            Text(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                text = stringResource(id = sortBy.titleResId),
                style = OzonTheme.typography.captionS,
                color = OzonTheme.colors.action,
            )
        }
        // The start padding comes before fillMaxWidth, so the divider begins 16 dp in and runs to
        // the right edge. Because it fills the maximum width, it also widens the box to the
        // available width.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp)
                .fillMaxWidth()
                .height(1.dp)
                .background(color = OzonTheme.colors.serviceDividers)
        )
    }
}
