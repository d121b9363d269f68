/*
 * Lays out the reviews content as a search bar stacked above the reviews list, with both fed from
 * the same ReviewsViewState and onAction. The field displays viewState.search, and each edit is
 * sent out as ReviewsAction.ReviewsSearchEntered. The text on screen therefore changes only when
 * the state holder writes the new search back into the view state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
fun ReviewsItemsListWithSearch(
    viewState: ReviewsViewState,
    onAction: (ReviewsAction) -> Unit,
) {
    // The column fills its parent and uses the same secondary background as the surface, so the
    // padding around the search bar shows no second colour.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary),
    ) {
        // The standard top app bar elevation makes the search strip read as a raised bar above the
        // list.
        Surface(
            modifier = Modifier.padding(all = 10.dp),
            shape = RectangleShape,
            color = OzonTheme.colors.ozBgSecondary,
            elevation = AppBarDefaults.TopAppBarElevation,
        ) {
            Box(
                modifier = Modifier
                    .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 16.dp),
            ) {
                NavbarSearchField(
                    text = viewState.search,
                    placeholderRes = R.string.reviews_search_placeholder,
                    onInputChanged = { searchText ->
                        onAction.invoke(
                            ReviewsAction.ReviewsSearchEntered(
                                searchText
                            )
                        )
                    },
                    testTag = "navbar_search_field",
                )
            }
        }

        // The list receives the whole state and the same callback, so its actions reach the same
        // handler as search input.
        ReviewsItemsList(
            viewState = viewState,
            onAction = onAction,
        )
    }
}
