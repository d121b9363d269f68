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
            item(content = SearchResultsHeader(viewState, onAction))
            // The same list is passed as allItems so the row can find the last index for the
            // divider check.
            items(
                items.size,
                ItemsIndexedKeyLambda(items, CategoryItemKey),
                ItemsIndexedContentTypeLambda(items),
                CategoryListItemContent(items, viewState, onAction, items)
            )
        }
    }
}
