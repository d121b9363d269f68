/*
 * Renders a category picker inside a column: a search field on top, then one body chosen from the
 * view state, which is a load-error message, a not-found message for an empty search, or a lazy
 * list of categories. The list shows the plain categories, or the search results whenever
 * searchCategories is non-null. Each row is unwrapped to its category before keying, selection
 * matching and drawing. All user input leaves through onAction as CategoryAction values, and the
 * screen only reads viewState and keeps no state of its own.
 */
package ru.renlero.seller.products.editCreate.category.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewState
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchFieldContent
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.lazyItemSpacerHeight
import search.SearchResultVO

/**
 * The ColumnScope receiver is needed because the list uses weight(1f) to fill the height left
 * below the search field and spacers.
 */
@Composable
fun ColumnScope.CategoryScreen(
    viewState: CategoryViewState,
    onAction: (CategoryAction) -> Unit
) {
    columnSpacerHeight(16.dp)
    // Each keystroke becomes a SearchEntered action. The lambda is remembered per onAction, so
    // recompositions reuse one instance while the callback stays the same.
    NavbarSearchFieldContent(
        viewState.searchQuery,
        Modifier.padding(horizontal = 16.dp),
        placeholder = stringResource(R.string.product_create_select_category_search),
        onValueChange = remember(onAction) {
            { query: String -> onAction(CategoryAction.SearchEntered(query)) }
        }
    )
    columnSpacerHeight(16.dp)
    // The error check comes first, so a load error hides both search results and categories
    // whatever searchCategories holds.
    if (viewState.isError) {
        ErrorMessageWithAction(
            titleRes = R.string.error_load_data,
            imageRes = R.drawable.errors,
            descriptionRes = R.string.error_check_connection_and_refresh
        )
    } else {
        val searchCategories = viewState.searchCategories
        // A null list means no search is active, while an empty list means a search that matched
        // nothing. Only the second shows the not-found message.
        if (searchCategories != null && searchCategories.isEmpty()) {
            ErrorMessageWithAction(
                modifier = Modifier.padding(top = 32.dp),
                titleRes = R.string.product_create_select_category_not_found_title,
                imageRes = R.drawable.ic_empty_search_2,
                descriptionRes = R.string.product_create_select_category_not_found_description
            )
        } else {
            // Search results replace the category list while a search is active
            val items: List<Any> = searchCategories ?: viewState.categories
            // Modifier.weight(1f) gives the list the remaining column height, and the test tag
            // lets UI tests find it.
            HitchLazyColumn(
                modifier = Modifier
                    .weight(1f)
                    .testTag("products_edit_create_category_list")
            ) {
                item {
                    lazyItemSpacerHeight(22.dp)
                    val isSearching = viewState.searchCategories != null
                    // While searching, the header shows a fixed results title and cannot be
                    // clicked. Otherwise it shows viewState.header, clicking it sends ResetSearch,
                    // and it takes the action color only when isHeaderHighlighted is set.
                    Text(
                        text = if (isSearching) {
                            stringResource(R.string.product_create_select_category_search_results)
                        } else {
                            viewState.header.asString()
                        },
                        modifier = Modifier
                            .padding(start = 16.dp, end = 36.dp)
                            .clickable(
                                enabled = !isSearching,
                                onClick = remember(onAction) {
                                    { onAction(CategoryAction.ResetSearch) }
                                }
                            ),
                        color = if (viewState.isHeaderHighlighted && !isSearching) {
                            OzonTheme.colors.ozTextAction
                        } else {
                            OzonTheme.colors.ozTextSecondary
                        },
                        style = OzonTheme.typography.bodyL
                    )
                    lazyItemSpacerHeight(12.dp)
                }
                // Keys come from the unwrapped category. A category with id "0", descriptionTypeId
                // 17 and name "Shoes" gets the key "17|Shoes". Other categories use their id as
                // is, and items of any other type fall back to "".
                itemsIndexed(
                    items,
                    key = { _, item ->
                        val category = when (item) {
                            is SearchResultVO -> item.category
                            is CommercialCategoryVO -> item
                            else -> null
                        }
                        // Categories with id "0" are identified by their type id
                        val key = if (category?.id == "0") {
                            "${category?.descriptionTypeId}|${category?.name}"
                        } else {
                            category?.id
                        }
                        key ?: ""
                    }
                ) { index, item ->
                    if (item is SearchResultVO || item is CommercialCategoryVO) {
                        // The type check above guarantees the SearchResultVO cast succeeds when
                        // the item is not a CommercialCategoryVO.
                        val category = (item as? CommercialCategoryVO) ?: (item as SearchResultVO).category
                        Column {
                            // Selection follows the same identity rule as the key, so entries
                            // sharing id "0" are told apart by type id and name rather than by id.
                            val selectedCategory = viewState.selectedCategory
                            // Categories with id "0" are matched by type id and type name
                            val isSelected = if (category.id == "0") {
                                category.descriptionTypeId == selectedCategory?.descriptionTypeId &&
                                    category.name == selectedCategory?.name
                            } else {
                                category.id == selectedCategory?.id
                            }
                            // Only search results pass a title, and plain categories pass null.
                            // The row tag uses the position in the current list, so it changes
                            // when search results replace the categories.
                            CategoryItem(
                                Modifier.testTag("listItem_$index"),
                                category,
                                isSelected,
                                (item as? SearchResultVO)?.title,
                                onAction
                            )
                            // Dividers go between rows and not after the last one. Subcategory
                            // rows indent theirs by 32 dp instead of 16 dp.
                            if (index != items.lastIndex) {
                                Divider(
                                    color = OzonTheme.colors.ozSeparator,
                                    startIndent = if (category.isSubcategory) 32.dp else 16.dp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

@Preview
@Composable
private fun CategoryScreenPreview() {
    OzonTheme {
        Column {
            // Uses the default view state, so what it shows depends entirely on
            // CategoryViewState's defaults.
            CategoryScreen(viewState = CategoryViewState(), onAction = {})
        }
    }
}

@Preview
@Composable
private fun CategoryScreenContentPreview() {
    OzonTheme {
        Column {
            CategoryScreen(viewState = CategoryViewState(), onAction = {})
        }
    }
}

@Preview
@Composable
private fun CategoryScreenErrorPreview() {
    OzonTheme {
        Column {
            // Shows the load-error message in place of the list.
            CategoryScreen(viewState = CategoryViewState(isError = true), onAction = {})
        }
    }
}

@Preview
@Composable
private fun CategoryScreenEmptySearchPreview() {
    OzonTheme {
        Column {
            // An empty search list shows the not-found message and skips the list.
            CategoryScreen(viewState = CategoryViewState(searchCategories = emptyList()), onAction = {})
        }
    }
}
