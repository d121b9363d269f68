/*
 * Captures state and onEvent at construction. Each invoke ignores its two arguments and draws
 * ProductsScreen with exactly those captured values.
 */
package ru.renlero.seller_app.products.presentation.master

import androidx.compose.runtime.Composable

// Restarts ProductsScreen with the same arguments on recomposition
@Suppress("unused")
class ProductsScreenRecompose(
    private val state: ProductsState,
    private val onEvent: (ProductsAction) -> Unit,
) : @Composable (Any?, Any?) -> Unit {
    @Composable
    override fun invoke(composer: Any?, p1: Any?) {
        ProductsScreen(state = state, onEvent = onEvent)
    }

}
