/*
 * Draws the reviews filter header: a full-width tappable row that asks to open filters and, below
 * it, a horizontally scrolling strip of active filter tags. The composables keep no state of their
 * own. Every tap goes out through the one onAction callback as a ReviewsAction, and the caller
 * decides whether the strip shows and what each action does. ReviewsFiltersField stacks the button
 * over the strip, and Filters builds the strip from status, star selections and count.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.Tag
import app.domain.model.ReviewStarsData

@Composable
internal fun ReviewsFiltersField(
    status: ReviewStatusVO,
    starsData: ReviewStarsData,
    count: Int?,
    showFilters: Boolean,
    modifier: Modifier = Modifier,
    onAction: (ReviewsAction) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button is always drawn; showFilters controls only the strip beneath it.
        FilterButton(onAction)
        if (showFilters) {
            // Only the star list is taken from starsData.
            Filters(status, starsData.stars, count, onAction)
        }
    }
}

@Composable
private fun FilterButton(onAction: (ReviewsAction) -> Unit) {
    // Because clickable comes before padding, the 12dp bottom padding is also part of the tappable
    // area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onAction(ReviewsAction.ShowFilterClick) }
            .padding(bottom = 12.dp)
            .testTag("reviews_filter_button"),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 12.dp),
            text = stringResource(R.string.review_filter_dialog_title),
            style = OzonTheme.typography.bodyL
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = 16.dp, top = 12.dp),
            text = stringResource(R.string.review_filter_dialog_choose),
            style = OzonTheme.typography.bodyL,
            color = OzonTheme.colors.ozAccentPrimary
        )
    }
}

@Composable
private fun Filters(
    status: ReviewStatusVO,
    stars: List<ReviewStarsVO>,
    count: Int?,
    onAction: (ReviewsAction) -> Unit
) {
    // ALL means no status filter is set, so no status tag is drawn for it.
    val isStatusVisible = status != ReviewStatusVO.ALL
    LazyRow(
        modifier = Modifier
            .padding(bottom = 12.dp)
    ) {
        // A leading 16dp item lines the first tag up with the title's 16dp start padding and still
        // lets tags scroll to the edge.
        item {
            Box(modifier = Modifier.width(16.dp))
        }
        item {
            // Tapping the status tag sends ShowFilterClick, the same action as the button, rather
            // than removing the status; its badge shows count, which may be null.
            if (isStatusVisible) {
                Tag(
                    text = status.nameRes.resolveCompose(),
                    modifier = Modifier
                        .padding(end = 4.dp)
                        .testTag("reviews_status_filter"),
                    count = count,
                    isSelected = true,
                    isEnabled = true,
                    onClick = { onAction(ReviewsAction.ShowFilterClick) }
                )
            }
        }
        // Items are keyed by name, so each star entry needs a distinct name, or LazyRow fails on
        // the duplicate key.
        items(stars, key = { it.name }) {
            // starsCount is both the plural quantity and the format argument, and a tap sends
            // CloseStarClick with this entry.
            Tag(
                modifier = Modifier
                    .padding(end = 4.dp)
                    .testTag("reviews_star_filter"),
                text = OzonTheme.resources.getQuantityString(R.plurals.stars_plural, it.starsCount, it.starsCount),
                isSelected = true,
                isEnabled = true,
                onClick = { onAction(ReviewsAction.CloseStarClick(it)) }
            )
        }
        item {
            // Counts the active tags: the star entries, plus one when the status tag is shown.
            val starsAmount = if (isStatusVisible) {
                stars.size + 1
            } else {
                stars.size
            }
            // The reset tag appears only with three or more active tags. For example, a status and
            // two stars give 3 and show it, while two stars alone give 2 and hide it. Its body and
            // close button both send ResetFilterClick.
            if (starsAmount > 2) {
                Tag(
                    modifier = Modifier.testTag("reviews_clear_filter"),
                    text = stringResource(R.string.review_filter_dialog_clearance),
                    isSelected = false,
                    isEnabled = true,
                    hasCloseButton = true,
                    onClick = { onAction(ReviewsAction.ResetFilterClick) },
                    onCloseClick = { onAction(ReviewsAction.ResetFilterClick) }
                )
                HorizontalSpacer(16)
            }
        }
    }
}

/**
 * The preview renders only the filter button, not the tag strip.
 */
@Preview(showBackground = true)
@Composable
private fun ReviewsFiltersFieldPreview() {
    OzonTheme {
        FilterButton(onAction = {})
    }
}
