/*
 * Chooses one of three bodies for the products screen from ProductsState, and only the list branch
 * receives onEvent. The empty-catalogue stub is checked first, then the empty-search stub, and
 * otherwise ScrollableContent draws the items. Both stubs sit in a full-size, scrollable,
 * top-aligned column, so they can scroll when space is short.
 */
package ru.renlero.seller_app.products.presentation.master

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageContent
import ru.renlero.seller_app.common.presentation.compose.widgets.ErrorMessageStyled
import ru.renlero.seller_app.products.presentation.model.ProductsFilter
import ru.renlero.seller_app.products.presentation.widgets.ScrollableContent

@Composable
fun ProductsContent(state: ProductsState, onEvent: (ProductsAction) -> Unit,) {
    // While loading, or once a query is typed, this branch is skipped, so an empty list during a
    // fetch falls through to the checks below instead of showing this stub.
    if (state.products.items.isEmpty() && state.query.isEmpty() && !state.isLoading) {
        // Empty state: no items, no search query, not loading
        val subtitle = if (state.filter == ProductsFilter.ALL) {
            stringResource(R.string.products_empty_subtitle)
        } else {
            stringResource(
                R.string.products_empty_subtitle_status,
                stringResource(state.filter.textRes),
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorMessageContent(
                title = stringResource(R.string.products_empty_title),
                icon = painterResource(R.drawable.ic_empty_products),
                subtitle = subtitle,
            )
        }
    } else if (state.isSearchEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ErrorMessageStyled(
                modifier = Modifier.padding(top = 32.dp),
                title = R.string.reviews_empty_search_title,
                icon = R.drawable.ic_empty_search,
                descriptionRes = R.string.products_empty_stub,
            )
        }
    } else {
        // All remaining states render the list, the only branch that forwards onEvent.
        ScrollableContent(
            state = state,
            onEvent = onEvent,
        )
    }
}
