/*
 * Lists each user intent that the product context menu sends to its view model: the navigation
 * arguments, closing the dialog, and five product operations.
 */
package ru.renlero.seller.products.common.presentation.menuDialog

import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import screen2.ProductContextMenuArgs

sealed class ProductsContextMenuAction {

    /**
     * Carries the screen arguments so that later actions can branch on the values they hold.
     */
    data class OnArgsTaken(val args: ScreenArgs<ProductContextMenuArgs>) :
        ProductsContextMenuAction()

    object Close : ProductsContextMenuAction()

    object CopyProduct : ProductsContextMenuAction()

    object Archive : ProductsContextMenuAction()

    object EditLeftovers : ProductsContextMenuAction()

    object EditPrice : ProductsContextMenuAction()

    object EditMedia : ProductsContextMenuAction()
}
