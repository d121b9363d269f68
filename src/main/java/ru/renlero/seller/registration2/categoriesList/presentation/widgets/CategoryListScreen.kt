/*
 * Lays out the registration category picker inside a Box. A column holds the top bar, the search
 * field and either an empty-search message or the category list, and the save button is aligned
 * over the bottom of the Box. The screen keeps only its scroll state. Search text, filtered
 * categories and selection all come from state, and every change goes out through onAction.
 */
package ru.renlero.seller.registration2.categoriesList.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewState
import ru.renlero.seller.registration2.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.NavbarSearchFieldContent
import ru.renlero.uikit.widgets.VerticalSpacer

/**
 * The category picker of the registration steps: a search over the categories, the list (a row per
 * filtered category, at most five selected) and the save button over its bottom. The close icon
 * closes without saving ([CategoryListAction.OnRetryClicked]); the button saves the selection
 * ([CategoryListAction.OnBackClicked]).
 */
@Composable
fun CategoryListScreen(
    state: CategoryListViewState,
    onAction: (CategoryListAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Remembered across recompositions, so a new filter result reuses the same list state.
    val categoriesListState = rememberLazyListState()
    // The Box lets the save button be drawn over the list instead of taking room below it.
    Box {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(8.dp)
            RegistrationTopBar(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(R.string.registration_categories_list_title),
                onCloseClick = { onAction(CategoryListAction.OnRetryClicked) },
            )
            VerticalSpacer(6.dp)
            // The field shows state.search, and each change is sent as OnSearchChanged, so the
            // text only changes when the state comes back updated.
            NavbarSearchFieldContent(
                value = state.search,
                modifier = Modifier.padding(horizontal = 12.dp),
                placeholder = stringResource(R.string.registration_country_list_search_placeholder),
                onValueChange = { onAction(CategoryListAction.OnSearchChanged(it)) },
            )
            VerticalSpacer(6.dp)
            // An empty filtered list, including the case of no categories at all, shows the
            // message without an action, and the list is not composed.
            if (state.filteredCategories.isEmpty()) {
                ErrorMessageWithAction(
                    titleRes = R.string.error_search_failed_title,
                    imageRes = R.drawable.ic_empty_search_2,
                    descriptionRes = R.string.error_search_failed_description,
                )
            } else {
                HitchLazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = categoriesListState,
                ) {
                    // Rows are keyed by listKey so they keep their identity when the filter
                    // changes. Lazy lists reject duplicate keys, so listKey must be unique within
                    // the filtered list. The active flag is one value for all rows: with four
                    // selected every row is active, and with five every row, selected ones
                    // included, is inactive.
                    itemsIndexed(
                        items = state.filteredCategories,
                        key = { _, category -> category.listKey }
                    ) { index, category ->
                        CategoryItem(
                            category = category,
                            isSelected = state.selectedCategories.contains(category),
                            isActive = state.selectedCategories.size < 5,
                            search = state.search,
                            onAction = onAction,
                        )
                        // Dividers go only between rows, so the last row has none above the
                        // spacer.
                        if (index != state.filteredCategories.lastIndex) {
                            Divider(
                                color = OzonTheme.colors.ozSeparator,
                                startIndent = 16.dp,
                            )
                        }
                    }
                    // Lets the last row scroll clear of the save button drawn over the list.
                    item {
                        Spacer(modifier = Modifier.height(72.dp))
                    }
                }
            }
        }
        // The label is formatted with the selected count and the limit 5, for example 2 and 5.
        // That 5 is a separate literal from the one in the row check above, so the two must be
        // changed together.
        AppButtonLWithSubtitle(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 8.dp)
                .align(Alignment.BottomCenter),
            text = stringResource(
                R.string.registration_categories_list_save_button,
                state.selectedCategories.size,
                5,
            ),
            onClick = { onAction(CategoryListAction.OnBackClicked) },
        )
    }
}
