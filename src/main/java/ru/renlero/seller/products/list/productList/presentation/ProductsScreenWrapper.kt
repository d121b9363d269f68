package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

/** Re-runs [ProductsScreen] with the captured arguments. */
internal fun ProductsScreenWrapper(
    state: ProductsState,
    onEvent: (ProductsEvent) -> Unit
): @Composable () -> Unit = {
    ProductsScreen(state, onEvent)
}
