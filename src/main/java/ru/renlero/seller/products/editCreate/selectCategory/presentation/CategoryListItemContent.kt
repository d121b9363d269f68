/*
 * Draws one category row of the lazy list, for either a plain category or a search result that
 * wraps one, followed by a divider unless it is the last row. Items of any other type draw
 * nothing, and row interaction is passed to CategoryItem through onAction.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO
import ru.renlero.seller.products.editCreate.selectCategory.presentation.widgets.CategoryItem
import ru.renlero.uikit.theme.OzonTheme
import search.SearchResultVO

internal class CategoryListItemContent(
    private val items: List<Any>,
    private val viewState: SelectCategoryViewState,
    private val onAction: (CategoryAction) -> Unit,
    private val allItems: List<Any>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope, index: Int): Unit = with(lazyItemScope) {
        when (val item = items[index]) {
            is CommercialCategoryVO, is SearchResultVO -> {
                val category =
                    item as? CommercialCategoryVO ?: (item as SearchResultVO).category
                // A category with id "0" matches the selection by its descriptionCategoryId and
                // descriptionTypeId pair, the same pair CategoryItemKey uses as its key; any other
                // id is compared with the selected id alone.
                val isSelected = if (category.id == "0") {
                    category.descriptionCategoryId == viewState.selectedCategory?.descriptionCategoryId
                        && category.descriptionTypeId == viewState.selectedCategory?.descriptionTypeId
                } else {
                    category.id == viewState.selectedCategory?.id
                }
                Column {
                    // Search results pass their own title as the row text, while plain categories
                    // pass null.
                    CategoryItem(
                        item = category,
                        isSelected = isSelected,
                        text = (item as? SearchResultVO)?.title,
                        onAction = onAction
                    )
                    // The divider is skipped only at the last index of allItems, so the final row
                    // has no separator; subcategory rows indent it by 32 dp instead of 16 dp.
                    if (index != allItems.lastIndex) {
                        Divider(
                            startIndent = if (category.isSubcategory) 32.dp else 16.dp,
                            color = OzonTheme.colors.ozSeparator
                        )
                    }
                }
            }

            else -> {}
        }
    }
}
