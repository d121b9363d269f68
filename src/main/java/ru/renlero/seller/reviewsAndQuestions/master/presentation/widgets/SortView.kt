/*
 * Draws a 44dp tappable row with the sort label on the left and, when a sort option is given, that
 * option's title on the right. A divider runs along the bottom of the row. Any tap anywhere in the
 * row sends QuestionsAction.OpenSortSelection. The row itself does not change the sort.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun SortView(
    vo: ReviewsSortTypeVO?,
    modifier: Modifier = Modifier,
    onAction: (QuestionsAction) -> Unit
) {
    // The caller's modifier comes first, so its size or padding is applied before the fixed 44dp
    // height and the click area.
    Box(
        modifier = modifier
            .height(44.dp)
            .clickable { onAction(QuestionsAction.OpenSortSelection) }
    ) {
        // The label is pinned to the start and the option title to the end, so a long title can
        // overlap the label rather than wrap below it.
        Text(
            text = stringResource(id = R.string.reviews_sort_label),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyL
        )
        // With a null vo only the label and the divider are drawn.
        if (vo != null) {
            Text(
                text = stringResource(id = vo.titleRes),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 16.dp),
                color = OzonTheme.colors.ozAccentPrimary,
                style = OzonTheme.typography.bodyL
            )
        }

        // The 16dp startIndent lines the divider up with the label's start padding. BottomEnd puts
        // it on the row's bottom edge.
        Divider(
            modifier = Modifier.align(Alignment.BottomEnd),
            color = OzonTheme.colors.ozSeparator,
            startIndent = 16.dp
        )
    }
}
