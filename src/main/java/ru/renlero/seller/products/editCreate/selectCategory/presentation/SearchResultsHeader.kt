/*
 * Draws the list header in one of two modes chosen by viewState.searchCategories. When it is null,
 * the header shows the text from viewState and tapping it sends BackClicked. When it holds any
 * list, even an empty one, the header shows a fixed search-results label and taps are disabled.
 * Spacers of 22 above and 12 below frame the text.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

internal class SearchResultsHeader(
    private val viewState: SelectCategoryViewState,
    private val onAction: (CategoryAction) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(lazyItemScope: LazyItemScope): Unit = with(lazyItemScope) {
        lazyItemSpacerHeight(22)
        // The BackClickAction is remembered per onAction, so it is rebuilt only when the callback
        // changes.
        Text(
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    end = 36.dp
                )
                .clickable(
                    enabled = viewState.searchCategories == null,
                    onClick = remember(onAction) { BackClickAction(onAction) }
                ),
            text = if (viewState.searchCategories == null) {
                viewState.header.asString()
            } else {
                stringResource(ru.renlero.seller_app.R.string.product_create_select_category_search_results)
            },
            color = if (viewState.isHeaderHighlighted && viewState.searchCategories == null) {
                // The action colour is used only while browsing with isHeaderHighlighted set; in
                // search mode the highlight flag is ignored.
                OzonTheme.colors.ozTextAction
            } else {
                OzonTheme.colors.ozTextSecondary
            },
            style = OzonTheme.typography.bodyL
        )
        lazyItemSpacerHeight(12)
    }
}
