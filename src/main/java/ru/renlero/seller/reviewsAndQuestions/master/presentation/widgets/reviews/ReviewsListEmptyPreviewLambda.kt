/*
 * Previews ReviewsList with isEmpty set to true, so the IDE shows the empty-state message instead
 * of the search bar and list, and all actions are ignored.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ReviewsListEmptyPreview() {
        OzonTheme {
ReviewsList(
                viewState = ReviewsViewState(isEmpty = true),
                onAction = {},
            )
        }
}
