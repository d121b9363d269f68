/*
 * Composable function value that holds a view state, an action handler and a flag. Each time it is
 * invoked, it draws ProductDetailScreen with the stored state and handler. Its Composer and
 * change-flag signature lets it stand in for a composable content lambda.
 */
package ru.renlero.seller_app.products.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.widgets.ProductDetailScreen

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
        ProductDetailScreen(state, onAction)
    }
}
