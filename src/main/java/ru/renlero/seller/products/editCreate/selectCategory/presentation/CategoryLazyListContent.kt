package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Lays out the header row first, then one keyed row per item.
 */
internal class CategoryLazyListContent(
    private val items: List<Any>,
    private val viewState: SelectCategoryViewState,
    private val onAction: (CategoryAction) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            // The composable row classes are called from lambdas: the Compose compiler gives a class that implements
            // a composable function type no bridge for the interface's invoke, so handing the instance over fails.
            item { SearchResultsHeader(viewState, onAction)(this) }
            // The same list is passed as allItems so the row can find the last index for the
            // divider check.
            items(
                items.size,
                ItemsIndexedKeyLambda(items, CategoryItemKey),
                ItemsIndexedContentTypeLambda(items),
            ) { index -> CategoryListItemContent(items, viewState, onAction, items)(this, index) }
        }
    }
}
