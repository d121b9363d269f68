/*
 * Renders the product list's search header: a search field bound to state.search above a
 * horizontally scrolling row of filter tags, all read from one ProductsViewState. Nothing here
 * holds state. Each tap or keystroke becomes a ProductListAction passed to onAction, so the caller
 * updates the state and the header redraws from it. The general filter tag is always shown. The
 * price index tag appears only when state.isPriceIndexVisible is true and changes its look
 * depending on whether any price colour is chosen.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller.products.list.productList.presentation.ProductListAction.FilterClick
import ru.renlero.seller.products.list.productList.presentation.ProductListAction.PriceIndexClick
import ru.renlero.seller.products.list.productList.presentation.ProductListAction.ResetPriceIndexFilter
import ru.renlero.seller.products.list.productList.presentation.ProductListAction.SearchEntered
import ru.renlero.seller.products.list.productList.presentation.ProductsViewState
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.NavbarSearchField
import ru.renlero.uikit.widgets.Tag
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
fun SearchWithFilters(
    modifier: Modifier = Modifier,
    state: ProductsViewState,
    onAction: (ProductListAction) -> Unit,
) {
	Column(modifier = modifier.background(OzonTheme.colors.bgSecondary)) {
		// The context is read once here because the click lambdas run outside composition, where
		// LocalContext cannot be read; it travels inside FilterClick and PriceIndexClick.
		val context = LocalContext.current
		columnSpacerHeight(6.dp)
		// Each keystroke emits SearchEntered, but the field shows state.search, so typed text
		// appears only after the caller feeds the updated state back.
		NavbarSearchField(
			modifier = Modifier
				.padding(horizontal = 12.dp),
			text = state.search,
			onInputChanged = { onAction(SearchEntered(it)) },
			placeholderRes = R.string.products_search_hint
		)
		columnSpacerHeight(12.dp)
		// The remembered scroll state keeps the row's offset across recompositions.
		Row(modifier = Modifier.horizontalScroll(rememberScrollState())) {
			// isSelected is fixed to true, so this tag stays highlighted whatever filter is
			// active; count shows state.filterAmount.
			Tag(
				modifier = Modifier
					.padding(start = 16.dp)
					.testTag("products_list_filter_tag_button"),
				text = stringResource(state.filter.labelRes),
				count = state.filterAmount,
				isSelected = true,
			) { onAction(FilterClick(context)) }
			if (state.isPriceIndexVisible) {
				val priceIndex = state.priceColorList
				Tag(
					modifier = Modifier
						.padding(start = 4.dp)
						.testTag("products_list_price_index_filter_button"),
					text = if (priceIndex.isEmpty()) {
						// With no price colour chosen, the tag shows the plain title and is
						// neither selected nor closable.
						stringResource(R.string.price_defect_rate_filter_dialog_title)
					} else {
						// Only the first chosen entry's label is shown, lowercased and inserted
						// into the title; with two colours chosen, just the first is named.
						stringResource(
							R.string.price_defect_rate_filter_dialog_title_with_a_colon,
							stringResource(priceIndex.first().labelRes).lowercase()
						)
					},
					isSelected = priceIndex.isNotEmpty(),
					hasCloseButton = priceIndex.isNotEmpty(),
					// Removing the tag clears the selected price index filter
					onCloseClick = { onAction(ResetPriceIndexFilter) },
				) { onAction(PriceIndexClick(context)) }
			}
		}
		columnSpacerHeight(12.dp)
	}
}
