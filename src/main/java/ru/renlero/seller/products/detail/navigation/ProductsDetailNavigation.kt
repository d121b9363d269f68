/*
 * Wires the product detail destinations into the app's navigation. productsDetailNavigation hands
 * the command handler, the ProductsDetailGraph key and ProductDetailScreen to registerNestedGraph.
 * Inside the builder block it maps each screen key to the fragment class that shows it. The five
 * classes named as dialog fragments are wrapped in SupportFragmentScreen and the other three in
 * FragmentScreen.
 */
package ru.renlero.seller.products.detail.navigation

import app.productdetail.AttributeErrorsScreen
import app.productdetail.CommissionScreen
import app.productdetail.EditLeftoversScreen
import app.productdetail.EditPriceScreen
import app.productdetail.MarketingPriceScreen
import app.productdetail.ProductDetailEditPriceScreen
import app.productdetail.ProductDetailScreen
import app.productdetail.ProductsDetailGraph
import app.productdetail.StatusDescriptionScreen
import com.google.android.gms.internal.mlkit_common.AppHelpers
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import ru.renlero.seller.products.detail.commission.presentation.CommissionDialogFragment
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversFragment
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogFragment
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.detail.productDetail.presentation.attrErrorsDialog.AttributeErrorsDialogFragment
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.StatusDescriptionDialogFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

fun productsDetailNavigation(commandHandler: NavControllerCommandHandler): Unit =
    AppHelpers.registerNestedGraph(commandHandler, ProductsDetailGraph, ProductDetailScreen) {
        // Each add pairs one screen key with one fragment class, and eight destinations are
        // registered in total.
        add(
            SupportFragmentScreen(
                AttributeErrorsScreen, AttributeErrorsDialogFragment::class
            )
        )
        // The let blocks only name the key and build the same kind of screen object as the direct
        // constructor calls elsewhere in this block.
        add(CommissionScreen.let { key -> SupportFragmentScreen(key, CommissionDialogFragment::class) })
        add(EditPriceScreen.let { key ->
            SupportFragmentScreen(key, EditPriceDialogFragment::class)
        })
        add(
            SupportFragmentScreen(
                StatusDescriptionScreen, StatusDescriptionDialogFragment::class
            )
        )
        add(MarketingPriceScreen.let { key ->
            SupportFragmentScreen(
                key, MarketingPriceDialogFragment::class
            )
        })
        // EditLeftoversScreen uses FragmentScreen rather than SupportFragmentScreen, like the two
        // entries after it.
        add(EditLeftoversScreen.let { key ->
            FragmentScreen(key, EditLeftoversFragment::class)
        })
        add(FragmentScreen(ProductDetailEditPriceScreen, ProductDetailEditPriceFragment::class))
        // ProductDetailScreen is registered here and is also passed to registerNestedGraph above.
        add(FragmentScreen(ProductDetailScreen, ProductDetailFragment::class))
    }
