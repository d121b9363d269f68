/*
 * Renders the questions tab as a search field on a raised strip above the questions list, with
 * both driven by one view state and one action callback. The search text is read from the state,
 * and each edit is reported upward as an action. The preview shows it with default state.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsAction
import ru.renlero.seller.reviewsAndQuestions.master.presentation.QuestionsViewState
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.seller_app.R

@Composable
fun QuestionsItemsListWithSearch(
    viewState: QuestionsViewState,
    onAction: (QuestionsAction) -> Unit,
) {
    // Stacks the search block above the list; the test tag lets UI tests find this tab's content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(OzonTheme.colors.ozBgSecondary)
            .testTag("questions_tab_content"),
    ) {
        // Uses top-app-bar elevation with the same background colour as the column, so it stands
        // out only by its shadow.
        Surface(
            modifier = Modifier
                .padding(10.dp),
            elevation = AppBarDefaults.TopAppBarElevation,
            color = OzonTheme.colors.ozBgSecondary,
        ) {
            Box(
                Modifier.padding(
                    start = 12.dp,
                    end = 12.dp,
                    bottom = 16.dp,
                    top = 6.dp
                ),
            ) {
                // Nothing here holds the query locally: each edit is wrapped in SearchQueryChanged
                // and handed to onAction.
                NavbarSearchField(
                    text = viewState.searchQuery,
                    hint = R.string.reviews_search_placeholder,
                    testTag = "questions_navbar_search_field",
                    onChange = { query -> onAction(QuestionsAction.SearchQueryChanged(query)) },
                )
            }
        }
        // Receives the same state and callback, so search and list answer to one owner.
        QuestionItemList(
            viewState = viewState,
            onAction = onAction,
        )
    }
}

@Preview
@Composable
private fun QuestionsItemsListWithSearchPreview() {
    // Theme wrapper is required because the content reads OzonTheme.colors.
    OzonTheme {
        // Default state and a no-op handler, so typing in the preview triggers nothing.
        QuestionsItemsListWithSearch(
            viewState = QuestionsViewState(),
            onAction = {},
        )
    }
}
