/*
 * Previews ReviewsList inside OzonTheme with a default ReviewsViewState, showing whichever branch
 * its default isEmpty selects, and all actions are dropped.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ReviewsListPreview() {
        OzonTheme {
ReviewsList(
                viewState = ReviewsViewState(),
                onAction = {},
            )
        }
}
