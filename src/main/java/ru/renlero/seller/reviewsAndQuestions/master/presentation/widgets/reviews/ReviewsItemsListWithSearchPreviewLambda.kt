/*
 * Shows ReviewsItemsListWithSearch in the IDE preview inside OzonTheme, with a default
 * ReviewsViewState and a callback that ignores every action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ReviewsItemsListWithSearchPreview() {
        OzonTheme {
ReviewsItemsListWithSearch(
                viewState = ReviewsViewState(),
                onAction = {},
            )
        }
}
