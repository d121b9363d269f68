/*
 * Renders the category picker for competitive position. It shows a search field at the top, then
 * either an empty-state message or a lazy list of categories, all read from the view state. The
 * composable keeps no state of its own. Every user interaction goes out through onAction as a
 * CompetitiveCategoriesAction, so the query and the list on screen change only when the caller
 * passes in a new state.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesAction
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun CompetitiveCategoryContent(
    state: CompetitiveCategoriesViewState,
    onAction: (CompetitiveCategoriesAction) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
    ) {
        NavbarSearchField(
            text = state.query,
            modifier = Modifier
                .padding(horizontal = 16.dp),
            onInputChanged = { query ->
                onAction(CompetitiveCategoriesAction.SearchQueryChanged(query))
            },
            placeholderRes = R.string.dashboard_competitive_position_categories_search_hint
        )

        columnSpacerHeight(16.dp)

        // The empty stub appears whenever filteredCategories is empty, whether the query matched
        // nothing or there were no categories to begin with.
        if (state.filteredCategories.isEmpty()) {
            ErrorMessageWithAction(
                modifier = Modifier
                    .padding(top = 32.dp),
                title = R.string.dashboard_competitive_position_categories_empty_title,
                iconId = R.drawable.ic_empty_search,
                descr = R.string.dashboard_competitive_position_categories_empty_stub
            )

        } else {
            HitchLazyColumn(modifier = Modifier.fillMaxSize()) {
                itemsIndexed(
                    items = state.filteredCategories,
                    key = { _, category -> category.listKey }
                ) { _, item ->
                    CategoryItem(
                        category = item,
                        selectedCategoryId = state.newSelectedCategoryId,
                        openCategoriesIds = state.openCategoriesIds,
                        query = state.query.trim(),
                        onAction = onAction,
                    )
                }
                item {
                }
            }
        }
    }
}

@Preview
@Composable
fun CompetitiveCategoryContentPreview() {
    OzonTheme {
        // The preview has no categories and an empty query, so it shows the empty-state branch.
        CompetitiveCategoryContent(
            state = CompetitiveCategoriesViewState(
                categories = listOf(),
                query = ""
            )
        ) {}
    }
}
