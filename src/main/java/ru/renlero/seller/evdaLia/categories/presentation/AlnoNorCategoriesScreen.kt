/*
 * Renders a category picker from a view state and sends every user intent back through onAction. A
 * Scaffold holds a top bar, a bottom bar, and a body that shows either an empty-search error or a
 * lazy list. The list opens with a header row that clears the search, then the chosen first-level
 * category if there is one, then one list of rows picked by priority. Selection, last-row position
 * and search-style rendering are all worked out per row from the same state.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.campaigns.AlnoNorCategoryItem

import ru.renlero.seller.evdaLia.categories.presentation.widgets.AlnoNorCategoriesBottomBar
import ru.renlero.seller.evdaLia.categories.presentation.widgets.AlnoNorCategoriesTopBar
import ru.renlero.seller.evdaLia.categories.presentation.widgets.AlnoNorCategoryListItem
import ru.renlero.seller.evdaLia.categories.presentation.widgets.AlnoNorCategorySearchItemWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.keyboardAsState
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

@Composable
internal fun AlnoNorCategoriesScreen(state: AlnoNorCategoriesViewState, onAction: (AlnoNorCategoryAction) -> Unit) {
    // Keyboard visibility is held as state, so the bottom bar recomposes and hides while the soft
    // keyboard is open.
    val isKeyboardOpen by keyboardAsState()

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { AlnoNorCategoriesTopBar(state, onAction) },
        bottomBar = {
            if (state.content.isNotEmpty() && !isKeyboardOpen) {
                // The bar is left out entirely when content is empty or the keyboard is open;
                // otherwise only its button reflects secondLevelChanged.
                val activateButton = state.secondLevelChanged
                AlnoNorCategoriesBottomBar(activateButton, onAction)
            }
        },
        backgroundColor = OzonTheme.colors.ozBgSecondary,
    ) { paddings ->
        if (state.showEmptySearch) {
            // When showEmptySearch is true this replaces the whole list, so the header row that
            // clears the search is not shown either.
            ErrorMessageWithAction(
                title = R.string.error_search_failed_title,
                imageResId = R.drawable.ic_empty_search_2,
                message = R.string.adv_campaign_error_search_failed_description,
            )
        } else {
            // Scaffold paddings keep the rows clear of the top and bottom bars.
            HitchLazyColumn(
                modifier = Modifier.padding(paddingValues = paddings),
            ) {
                item {
                    AllCategoriesButton(state, onAction)
                }
                state.selectedFirstLevelCat?.let { firstLevelCat ->
                    item {
                        // The selected first-level category is drawn as a header: never marked
                        // selected and given no action handler.
                        AlnoNorCategoryListItem(firstLevelCat, isSelected = false, isLast = false, onAction = null)
                    }
                }
                // Search results first, then the selected category's children, then the top level
                val items = state.searchItemsContent.takeIf { it.isNotEmpty() }
                    ?: state.selectedFirstLevelCat?.categories
                    ?: state.firstLevelCats
                // Rows are keyed by id, so ids must be unique within whichever list was chosen.
                // Lazy lists reject duplicate keys.
                itemsIndexed(
                    items = items,
                    key = { _, categoryItem ->
                        categoryItem.id
                    },
                ) { index: Int, item: AlnoNorCategoryItem ->
                    if (state.searchItemsContent.isNotEmpty()) {
                        AlnoNorCategorySearchItemWidget(item, searchQuery = state.searchQuery, onAction = onAction)
                    } else {
                        // A row is selected when its id matches selectedSecondLevelCat. If no
                        // second-level category is selected, no row is marked. With five items,
                        // only index 4 gets isLast.
                        AlnoNorCategoryListItem(
                            item,
                            isSelected = state.selectedSecondLevelCat?.id == item.id,
                            isLast = index == items.lastIndex,
                            onAction = onAction,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun LazyItemScope.AllCategoriesButton(
    viewState: AlnoNorCategoriesViewState,
    action: (AlnoNorCategoryAction) -> Unit,
) {
    // Adds 22 units of spacing above the header and 12 below it.
    lazyItemSpacerHeight(22)
    Text(
        text = when {
            // When search results exist, the label changes to the search-results title.
            viewState.searchItemsContent.isNotEmpty() ->
                stringResource(id = R.string.adv_campaigns_company_creation_1_category_search_results)
            else ->
                stringResource(id = R.string.adv_campaigns_company_creation_1_category_all_categories)
        },
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .composed {
                // Wrapping the modifier in composed lets remember hold the interaction source. A
                // null indication removes the press ripple.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = true,
                ) {
                    // Any tap sends ClearSearch, whatever the label says.
                    action(AlnoNorCategoryAction.ClearSearch)
                }
            },
        color = when {
            // Action colour is used only when a first-level category is selected and no search
            // results show. The click stays enabled in every case.
            viewState.selectedFirstLevelCat == null || viewState.searchItemsContent.isNotEmpty() -> OzonTheme.colors.ozTextSecondary
            else -> OzonTheme.colors.ozTextAction
        },
        style = OzonTheme.typography.bodyL,
    )
    lazyItemSpacerHeight(12)
}

@Preview("Categories Light Theme")
@Composable
private fun CategoriesScreenPreview() {
    OzonTheme {
    }
}
