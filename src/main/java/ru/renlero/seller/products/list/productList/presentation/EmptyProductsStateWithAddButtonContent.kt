package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.runtime.Composable

/** Re-runs [EmptyProductsStateWithAddButton] with the captured arguments. */
internal fun EmptyProductsStateWithAddButtonContent(
    state: ProductsState,
    onEvent: (ProductsEvent) -> Unit
): @Composable () -> Unit = {
    EmptyProductsStateWithAddButton(state, onEvent)
}
