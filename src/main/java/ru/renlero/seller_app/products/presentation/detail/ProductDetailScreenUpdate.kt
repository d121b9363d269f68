package ru.renlero.seller_app.products.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Renders ProductDetailScreen again with the same state, handler and flag it was built with.
 */
private class ProductDetailScreenUpdate(
    private val state: ProductDetailViewState,
    private val onAction: (ProductDetailAction) -> Unit,
    private val flag: Boolean,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        ProductDetailScreen(state, onAction, flag)
    }
}
