/*
 * Adds the product edit/create flow to navigation: register hands the handler,
 * ProductsEditCreateGraph and EditCreateProductScreen to AppHelpers.registerNestedGraph, with a
 * lambda passing the supplied handler to ProductEditCreateNavigationLambda.
 */
package ru.renlero.seller.products.editCreate.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import app.screens.EditCreateProductScreen
import app.screens.ProductsEditCreateGraph

object EditCreateNavigation {

    fun register(graph: NavControllerCommandHandler) {
        AppHelpers.registerNestedGraph(
            graph,
            ProductsEditCreateGraph,
            EditCreateProductScreen
        ) { ProductEditCreateNavigationLambda(it) }
    }
}
