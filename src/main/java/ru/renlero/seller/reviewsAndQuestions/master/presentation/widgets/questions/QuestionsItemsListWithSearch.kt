/*
 * Lays out the questions tab as a search bar above the question list, filling the screen on the
 * secondary background. Typed text goes out as QuestionsSearchEntered, and the field displays
 * viewState.search rather than its own copy of the input.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.questions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField

@Composable
internal fun QuestionsItemsListWithSearch(
    viewState: QuestionsViewState,
    onAction: (ReviewsAction) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary)
            .testTag("questions_tab_content"),
    ) {
        // The surface has the same colour as the column, so only the top-bar elevation shadow sets
        // the search area apart. RectangleShape keeps that shadow square.
        Surface(
            modifier = Modifier.padding(10.dp),
            shape = RectangleShape,
            color = OzonTheme.colors.ozBgSecondary,
            elevation = androidx.compose.material.AppBarDefaults.TopAppBarElevation,
        ) {
            Box(modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 16.dp)) {
                NavbarSearchField(
                    text = viewState.search,
                    onInputChanged = { onAction(ReviewsAction.QuestionsSearchEntered(it)) },
                    placeholderRes = R.string.reviews_search_placeholder,
                    testTag = "questions_navbar_search_field",
                )
            }
        }
        // The list gets the same viewState and callback, so the list and the search field render
        // from one state snapshot.
        QuestionItemsList(
            viewState = viewState,
            onAction = onAction,
        )
    }
}
