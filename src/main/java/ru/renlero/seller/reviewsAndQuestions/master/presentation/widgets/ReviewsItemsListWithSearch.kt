/*
 * Builds the reviews screen as a full-size column on the primary background. A search field sits
 * on a padded, elevated surface, with the reviews list below it. Both parts read the same
 * ReviewsListParams and report to the same onAction, so this composable holds no state of its own.
 * A search edit leaves here as a QuestionsAction.Search carrying the new text. A preview supplies
 * sample reviews and a handler that ignores every action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsListParams
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
fun ReviewsItemsListWithSearch(
    viewState: ReviewsListParams,
    onAction: (QuestionsAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgPrimary),
    ) {
        Surface(
            modifier = Modifier.padding(10.dp),
            shape = RectangleShape,
            color = OzonTheme.colors.ozBgSecondary,
            elevation = a_2.a,
        ) {
            Box(
                modifier = Modifier.padding(
                    start = 12.dp,
                    top = 6.dp,
                    end = 12.dp,
                    bottom = 16.dp
                ),
            ) {
                // The field displays viewState.searchQuery. Typed text is only passed on as a
                // Search action, so what is shown depends on the caller updating that state.
                NavbarSearchField(
                    viewState.searchQuery,
                    placeholderText = R.string.reviews_search_placeholder,
                    onTextChanged = { onAction(QuestionsAction.Search(it)) })
            }
        }

        // The list gets the unchanged state and handler, so its actions go through the same
        // onAction as search edits.
        ReviewsItemsList(viewState, onAction)
    }
}

@Preview(showBackground = true)
@Composable
fun ReviewsItemsListWithSearchPreview() {
    OzonTheme {
        // Only items is set, so every other ReviewsListParams field keeps its default.
        ReviewsItemsListWithSearch(
            viewState = ReviewsListParams(
                items = MockData.mockedReviews,
            ),
            onAction = {},
        )
    }
}
