/*
 * Renders the review sort dialog as a list with one row per entry of state.list, a check icon on
 * the row equal to state.selectedSort, and a trailing cancel row. Every row click goes to
 * onClickAction, passing the chosen sort, or null for cancel. The screen keeps no state of its
 * own.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.LabeledItem
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ReviewSortScreen(
    state: ReviewSortViewState,
    onClickAction: (SortReviewByEnum?) -> Unit
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("reviews_sort_dialog")
    ) {
        // Keys use the enum constant name, which is unique per constant, so rows keep their
        // identity if the list is reordered.
        items(
            count = state.list.size,
            key = { index -> state.list[index].name },
            contentType = { null }
        ) { index ->
            val sort = state.list[index]
            LabeledItem(
                text = when (sort) {
                    // The when has no else branch, so adding a SortReviewByEnum constant will not
                    // compile until it is given a string here.
                    SortReviewByEnum.NEW -> R.string.reviews_sort_new
                    SortReviewByEnum.USEFUL -> R.string.reviews_sort_useful
                    SortReviewByEnum.BEST -> R.string.reviews_sort_best
                    SortReviewByEnum.WORST -> R.string.reviews_sort_worst
                },
                onClickAction = { onClickAction.invoke(sort) },
                separator = true,
                icon = if (state.selectedSort == sort) R.drawable.ic_m_check else null,
                tint = OzonTheme.colors.ozAccentPrimary
            )
            // The cancel option follows the last sort option
            if (index == state.list.lastIndex) {
                // This row sits inside the last item's slot, so an empty list shows no cancel row
                // either.
                LabeledItem(
                    text = R.string.reviews_sort_cancel,
                    onClickAction = { onClickAction.invoke(null) },
                    separator = false,
                    icon = R.drawable.ic_m_cross
                )
            }
        }
    }
}

@Preview
@Composable
private fun ReviewSortScreenPreview() {
    OzonTheme {
        ReviewSortScreen(state = ReviewSortViewState(), onClickAction = {})
    }
}
