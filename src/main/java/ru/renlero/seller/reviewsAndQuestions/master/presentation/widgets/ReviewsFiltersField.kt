/*
 * Draws a reviews filter area: a full-width tappable row that always reports FilterButtonClick,
 * and below it, only while showFilters is true, a horizontal row of filter tags. All interaction
 * leaves through the single onAction callback as QuestionsAction values, so the caller owns the
 * filter state and decides when showFilters changes. The tag row gets the current status, the star
 * list taken from starsData and the dashboard state. It emits StarsFilterClick for a star tag and
 * ClearFiltersClick for the clear tag.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HorizontalSpacer
import ru.renlero.uikit.widgets.Tag
import yu.ReportDashboardState
import yu.StarsData

@Composable
fun ReviewsFiltersField(
    status: ReviewStatusVO,
    starsData: StarsData,
    state: ReportDashboardState,
    showFilters: Boolean,
    modifier: Modifier = Modifier,
    onAction: (QuestionsAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The button is composed on every pass; only the tag row depends on showFilters.
        FilterButton(onAction = onAction)

        if (showFilters) {
            Filters(
                status = status,
                stars = starsData.stars,
                state = state,
                onAction = onAction
            )
        }
    }
}

@Composable
private fun FilterButton(
    onAction: (QuestionsAction) -> Unit
) {
    // The padding comes after clickable in the chain, so the 12dp bottom gap is still inside the
    // tappable area.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.Companion
            .fillMaxWidth()
            .clickable {
                onAction(QuestionsAction.FilterButtonClick)
            }
            .padding(bottom = 12.dp)
            .semantics(mergeDescendants = false) {
                testTag = "reviews_filter_button"
            },
    ) {
        Text(
            text = stringResource(R.string.review_filter_dialog_title),
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.Companion.padding(start = 16.dp, top = 12.dp)
        )

        // CenterEnd places this label at the right edge, across from the title, which sits at
        // TopStart.
        Text(
            text = stringResource(R.string.review_filter_dialog_choose),
            color = OzonTheme.colors.ozAccentPrimary,
            style = OzonTheme.typography.bodyL,
            modifier = Modifier.Companion
                .align(Alignment.CenterEnd)
                .padding(top = 12.dp, end = 16.dp),

            )
    }
}

@Composable
private fun Filters(
    status: ReviewStatusVO,
    stars: List<ReviewStarsVO>,
    state: ReportDashboardState,
    onAction: (QuestionsAction) -> Unit
) {
    // Any status other than ALL counts as one active filter, beside the star tags.
    val showClear = status != ReviewStatusVO.ALL
    // Example: two star entries with a non-ALL status give 2 + 1 = 3, so the clear tag is shown.
    // Two stars with ALL give 2, so it stays hidden.
    val itemsCount = stars.size + if (showClear) 1 else 0
    LazyRow(
        modifier = Modifier
            .padding(bottom = 12.dp)
    ) {
        item { Spacer(modifier = Modifier.width(6.dp)) }
        item { ReviewsFiltersHeader(showClear, status, state, onAction) }
        // Star names serve as item keys, so they must be distinct, because lazy lists reject
        // duplicate keys.
        itemsIndexed(stars, key = { _, it ->
            it.name
        }) { _, item ->
            Tag(
                text = OzonTheme.resources.getQuantityString(
                    R.plurals.stars_plural,
                    item.count,
                    item.count
                ),
                selected = true,
                enabled = true,
                onClick = { onAction(QuestionsAction.StarsFilterClick(item)) },
                modifier = Modifier.padding(end = 4.dp)
                    .semantics { this.testTag = "reviews_star_filter" },
            )
        }
        // This slot is added on every pass even when it draws nothing. The row always holds the
        // spacer, the header, the star tags and this slot.
        item {
            // The clear tag only appears once more than two filters are shown
            if (itemsCount > 2) {
                Tag(
                    text = stringResource(R.string.review_filter_dialog_clearance),
                    selected = false,
                    enabled = true,
                    closable = true,
                    onClick = { onAction(QuestionsAction.ClearFiltersClick) },
                    onClose = { onAction(QuestionsAction.ClearFiltersClick) },
                    modifier = Modifier.semantics { this.testTag = "reviews_clear_filter" },
                )

                // The 16dp trailing gap exists only when the clear tag does.
                HorizontalSpacer(16)
            }
        }
    }
}

/**
 * The preview wraps an empty theme block, so it shows none of the filter widgets.
 */
@Preview
@Composable
private fun ReviewsFiltersFieldPreview() {
    OzonTheme {

    }

}
