/*
 * Hosts the product context menu as a Compose dialog. When the dialog is created, it passes its
 * navigation arguments to the view model. It then draws the screen from the view model's state
 * flow and sends every user action back to that view model.
 */
package ru.renlero.seller.products.common.presentation.menuDialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller.products.common.presentation.menuDialog.widgets.ProductsContextMenuScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel
import screen2.ProductContextMenuArgs

/**
 * Диалог контекстного меню товара.
 */
internal class ProductsContextMenuDialogFragment :
    ComposeDialogFragment<ProductsContextMenuViewState, ProductsContextMenuAction>() {

    override val viewModel: ProductsContextMenuViewModel by injectViewModel()

    private val navArgs by navArgs(ProductContextMenuArgs)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, before the UI exists and so before any click can arrive. This lets
        // Copy and Archive read the real isProductDetail instead of the default false.
        viewModel.onAction(ProductsContextMenuAction.OnArgsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        val viewState by viewModel.stateFlow.collectAsState()

        ProductsContextMenuScreen(
            viewState = viewState,
            onAction = viewModel::onAction,
        )
    }
}
