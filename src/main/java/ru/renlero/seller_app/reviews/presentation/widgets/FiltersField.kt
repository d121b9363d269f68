/*
 * Builds the reviews filter area: a header row that opens filter selection and, when visible, a
 * horizontally scrolling row of tags for the selected status and star filters plus a clear-all
 * tag. FiltersField stacks FilterButton above the private Filters row. All state arrives as
 * parameters. Every tap goes back up through a callback, with the item's index in its own list, so
 * the caller owns all selection changes. Status tags take their counts from the nullable
 * ReviewCounter.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.data.model.response.ReviewCounter
import ru.renlero.seller_app.reviews.presentation.FilterItem
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Tag

@Composable
internal fun FilterButton(
    onFilterSelectionClicked: () -> Unit,
) {
    // clickable comes before padding, so the bottom padding is part of the touch area, and a tap
    // anywhere across the full width calls onFilterSelectionClicked.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onFilterSelectionClicked)
            .padding(bottom = 12.dp),
    ) {
        Text(
            text = stringResource(id = R.string.review_filter_dialog_title),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 12.dp,
            ),
            style = OzonTheme.typography.body,
        )
        // Aligned to the end of the Box, so it shares the row with the start-aligned title rather
        // than stacking below it.
        Text(
            text = stringResource(id = R.string.review_filter_dialog_choose),
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(top = 12.dp, end = 16.dp),
            color = OzonTheme.colors.accent,
            style = OzonTheme.typography.body,
        )
    }
}

@Composable
internal fun FiltersField(
    onFilterSelectionClicked: () -> Unit,
    statusList: List<FilterItem>,
    starList: List<FilterItem>,
    counter: ReviewCounter?,
    onCloseStatusClicked: (index: Int) -> Unit,
    onCloseStarClicked: (index: Int) -> Unit,
    isVisible: Boolean,
    onClearFiltersClicked: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Кнопка и тайтл раздела фильтров
        FilterButton(onFilterSelectionClicked)
        // Строка фильтров
        Filters(
            isVisible = isVisible,
            statusList = statusList,
            starList = starList,
            counter = counter,
            onCloseStatusClicked = onCloseStatusClicked,
            onCloseStarClicked = onCloseStarClicked,
            onClearFiltersClicked = onClearFiltersClicked,
        )
    }
}

@Composable
private fun Filters(
    isVisible: Boolean,
    statusList: List<FilterItem>,
    starList: List<FilterItem>,
    counter: ReviewCounter?,
    onCloseStatusClicked: (index: Int) -> Unit,
    onCloseStarClicked: (index: Int) -> Unit,
    onClearFiltersClicked: () -> Unit,
) {
    // When isVisible is false, only the tag row is left out; the header from FilterButton still
    // shows.
    if (isVisible) {
        LazyRow(modifier = Modifier.padding(bottom = 12.dp)) {
            // Both indexes are -1 when nothing in that list is selected. The star branch relies on
            // the status value being -1 to decide its leading spacer.
            val selectedStatusIndex = statusList.indexOfFirst { it.isSelected }
            val selectedStarIndex = starList.indexOfFirst { it.isSelected }
            // An item slot is created for every status, but unselected ones emit nothing and so
            // take no space.
            items(statusList.size) { index ->
                val item = statusList[index]
                if (item.isSelected) {
                    // Отступ перед первым выбранным фильтром
                    if (index == selectedStatusIndex) {
                        // Only the first selected status gets the 16 dp spacer, which acts as the
                        // row's start inset.
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                    Tag(
                        modifier = Modifier.padding(end = 4.dp),
                        text = stringResource(id = statusList[index].textId),
                        count = when (statusList[index].textId) {
                            // The count is picked by matching the text resource id. The seen item
                            // shows counter.moderate, and the done item shows counter.rest. A null
                            // counter or any other id gives a tag with no count.
                            R.string.review_filter_dialog_item_new -> counter?.new
                            R.string.review_filter_dialog_item_seen -> counter?.moderate
                            R.string.review_filter_dialog_item_done -> counter?.rest
                            else -> null
                        },
                        isClosable = true,
                        isSelected = true,
                        onClick = { onCloseStatusClicked(index) },
                    )
                }
            }
            items(starList.size) { index ->
                val item = starList[index]
                if (item.isSelected) {
                    // Star lists are indexed from one star upward, so index 0 is one star and
                    // index 3 is four. The value is both the plural quantity and the format
                    // argument.
                    val starCount = index + 1
                    // Отступ нужен, только если нет выбранных статусов
                    if (index == selectedStarIndex && selectedStatusIndex == -1) {
                        Spacer(modifier = Modifier.size(16.dp))
                    }
                    Tag(
                        modifier = Modifier.padding(end = 4.dp),
                        text = LocalContext.current.resources.getQuantityString(
                            starList[index].textId,
                            starCount,
                            starCount
                        ),
                        isClosable = true,
                        isSelected = true,
                        onClick = { onCloseStarClicked(index) },
                    )
                }
            }

            // A single trailing item that decides for itself whether to draw the clear-all tag.
            item {
                val selectedStarCount = starList.filter { it.isSelected }.size
                // The tag appears only when more than two filters are selected in total. For
                // example, one status plus two stars makes 3, so it shows, while two selections in
                // total hide it.
                if (statusList.filter { it.isSelected }.size + selectedStarCount > 2) {
                    Tag(
                        text = stringResource(R.string.review_filter_dialog_clearance),
                        isClosable = false,
                        isSelected = true,
                        isDismissible = true,
                        onClick = { onClearFiltersClicked() },
                        onDismiss = { onClearFiltersClicked() },
                    )
                    // Gives the row an end inset, but only when the clear-all tag is present.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
    }
}

/**
 * With empty lists, no tags and no clear-all tag appear, so the preview shows only the header row.
 */
@Preview
@Composable
private fun DefaultFiltersPreview() {
    OzonTheme {
        FiltersField(
            onFilterSelectionClicked = {},
            statusList = emptyList(),
            starList = emptyList(),
            counter = null,
            onCloseStatusClicked = {},
            onCloseStarClicked = {},
            isVisible = true,
            onClearFiltersClicked = {},
        )
    }
}
