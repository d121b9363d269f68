/*
 * Returns a composable that shows an add icon button only when state.isCreateProductAvailable is
 * true, and disables it while the list is loading, refreshing or in error.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal fun ProductsScreenCreateButton(
    state: ProductsState,
    onEvent: (ProductsEvent) -> Unit
): @Composable () -> Unit = {
    if (state.isCreateProductAvailable) {
        val modifier = Modifier.testTag("products_list_create_product_button")
        val enabled = !state.isLoading && !state.isRefreshing && !state.isError
        // The handler is remembered per state and onEvent pair, and ProductsScreenFilterClick
        // checks the same three flags again on its captured state before sending
        // CreateProductClick.
        val onClick = remember(state, onEvent) { ProductsScreenFilterClick(state, onEvent) }
        IconButton(
            onClick = onClick,
            modifier = modifier,
            enabled = enabled
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
}
