/*
 * Registers the products common nested graph, passing HintAttrsArgs with it, on a
 * NavControllerCommandHandler. It maps the hint and context-menu argument types to their dialog
 * fragments, so navigating with either argument type opens the matching dialog.
 */
package ru.renlero.seller.products.common.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import navigation.SupportFragmentScreen
import ru.renlero.seller.products.common.presentation.hintDialog.ProductsHintDialogFragment
import ru.renlero.seller.products.common.presentation.menuDialog.ProductsContextMenuDialogFragment
import screen2.HintAttrsArgs
import screen2.ProductContextMenuArgs
import screen2.ProductsCommonGraph

public fun ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler.productsCommonNavigation() {
    AppHelpers.registerNestedGraph(this, ProductsCommonGraph, HintAttrsArgs) {
        add(SupportFragmentScreen(HintAttrsArgs, ProductsHintDialogFragment::class))
        add(SupportFragmentScreen(ProductContextMenuArgs, ProductsContextMenuDialogFragment::class))
    }
}
