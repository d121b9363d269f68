/*
 * Draws the review filter as a column of selectable tags, followed by an apply button: one tag for
 * each status in ReviewStatusVO.filterStatuses and one for each ReviewStarsVO value. The screen
 * keeps no state of its own. Highlighting comes from the ReviewsFilterViewState passed in, and
 * every tap becomes a ReviewFilterAction given to onAction, so the view model decides what the
 * next state is.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomButton
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag

@Composable
fun ReviewFilterScreen(
    state: ReviewsFilterViewState,
    onAction: (ReviewFilterAction) -> Unit
) {
    Column {
        // Only statuses from filterStatuses are offered; a selected status outside that list
        // highlights no tag.
        ReviewStatusVO.filterStatuses.forEach {
            Tag(
                text = it.nameRes.asString(),
                isSelected = state.selectedStatus == it,
                onClick = { onAction(ReviewFilterAction.StatusSelected(it)) }
            )
        }

        // Every star value is offered, and a tag is highlighted when it is in selectedStarList, so
        // several ratings can show as selected at once.
        ReviewStarsVO.values().forEach {
            Tag(
                text = OzonTheme.resources.getQuantityString(
                    R.plurals.stars_plural,
                    it.starsCount,
                    it.starsCount
                ),
                isSelected = state.selectedStarList.contains(it),
                onClick = { onAction(ReviewFilterAction.StarsSelected(it)) }
            )
        }

        // Stores the picked filter and tells the list whether it changed.
        BottomButton(
            label = stringResource(R.string.review_filter_bottom_button),
            onClick = { onAction(ReviewFilterAction.Apply) }
        )
    }
}

/**
 * Shows NOT_VIEWED selected with THREE and FOUR highlighted; onAction ignores taps.
 */
@Preview(showBackground = true)
@Composable
private fun ReviewFilterScreenPreview() {
    OzonTheme {
        ReviewFilterScreen(
            state = ReviewsFilterViewState(
                selectedStatus = ReviewStatusVO.NOT_VIEWED,
                selectedStarList = listOf(ReviewStarsVO.THREE, ReviewStarsVO.FOUR)
            ),
            onAction = {},
        )
    }
}
