/*
 * Shows a searchable list of registration categories that the user can select, and reports every
 * interaction upward as a CategoryListAction through onAction. The only state it keeps is the
 * list's scroll position. The caller supplies CategoryListViewState, whose search text, filtered
 * list and selected set decide what is drawn, and is expected to pass in a new state after each
 * action. The save button floats over the bottom of a Box, so the list reserves room at its end
 * for the button to cover. Two previews render a filled list and an empty search result.
 */
package ru.renlero.seller.registration.categoriesList.presentation.widgets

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller.registration.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration.categoriesList.presentation.CategoryListViewState
import ru.renlero.seller.registration.common.presentation.widgets.RegistrationTopBar
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.NavbarSearchFieldContent
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
internal fun CategoryListScreen(
    state: CategoryListViewState,
    onAction: (CategoryListAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scroll position is remembered across recompositions, and it is created even while the
    // empty-search message is shown instead of the list.
    val categoriesListState = rememberLazyListState()
    Box {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            VerticalSpacer(8.dp)
            RegistrationTopBar(
                modifier = Modifier.padding(top = 8.dp),
                title = stringResource(R.string.registration_categories_list_title),
                onClose = { onAction(CategoryListAction.Public.Back) },
            )
            VerticalSpacer(6.dp)
            NavbarSearchFieldContent(
                value = state.search,
                modifier = Modifier.padding(horizontal = 12.dp),
                placeholder = stringResource(R.string.registration_country_list_search_placeholder),
                onValueChange = { newValue ->
                    onAction(
                        CategoryListAction.Public.SearchChanged(
                            search = newValue,
                        )
                    )
                },
            )
            VerticalSpacer(6.dp)
            // Any empty filtered list shows this message, whether or not the search field holds
            // text.
            if (state.filteredCategories.isEmpty()) {
                ErrorMessageWithAction(
                    errorTitle = R.string.error_search_failed_title,
                    errorImage = R.drawable.ic_empty_search_2,
                    errorMessage = R.string.error_search_failed_description,
                )
            } else {
                HitchLazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    state = categoriesListState,
                ) {
                    // Keys from getListKey let the lazy list keep each row's identity when
                    // filtering removes or reorders rows; the lazy list throws if two categories
                    // produce the same key.
                    itemsIndexed(
                        items = state.filteredCategories,
                        key = { _, category -> category.getListKey() }
                    ) { index, country ->
                        CategoryItem(
                            category = country,
                            isSelected = state.selectedCategories.contains(country),
                            isActive = state.selectedCategories.size < 5,
                            search = state.search,
                            onAction = onAction,
                        )
                        // The divider is skipped after the last row, so a list of 3 categories
                        // draws 2 dividers.
                        if (index != state.filteredCategories.lastIndex) {
                            Divider(
                                color = OzonTheme.colors.ozSeparator,
                                startIndent = 16.dp,
                            )
                        }
                    }
                    // This trailing 72dp gap lets the last row scroll clear of the button that
                    // overlays the bottom of the screen.
                    item {
                        Spacer(modifier = Modifier.height(72.dp))
                    }
                }
            }
        }
        // The button is drawn after the Column inside the Box, so it sits on top of the list. Its
        // label is formatted with the selected count and the cap, for example 2 and 5. A click
        // sends only Close, with no selection data attached.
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
            onClick = {
                onAction(CategoryListAction.Public.Close)
            },
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun CategoryListScreenPreview() {
    OzonTheme {
        CategoryListScreen(
            state = CategoryListViewState.Mocks.simpleList,
            onAction = {},
        )
    }
}

@Preview(showSystemUi = true)
@Composable
private fun CategoryListScreenEmptySearchPreview() {
    // Copies the mock with search text and an empty filtered list, so the preview takes the
    // empty-search branch.
    OzonTheme {
        CategoryListScreen(
            state = CategoryListViewState.Mocks.simpleList
                .copy(
                    search = "Несуществующая категория",
                    filteredCategories = listOf(),
                ),
            onAction = {},
        )
    }
}
