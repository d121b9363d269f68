package ru.renlero.seller.products.editCreate.navigation

import com.google.android.gms.internal.mlkit_common.q_2
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler
import app.screens.EditCreateProductScreen
import app.screens.ProductsEditCreateGraph

object EditCreateNavigation {

    /**
     * Hands over the handler, the graph key, EditCreateProductScreen and the destination list from
     * ProductEditCreateNavigationLambda.
     */
    fun register(graph: NavControllerCommandHandler) {
        q_2.q0(
            graph,
            ProductsEditCreateGraph,
            EditCreateProductScreen
        ) { ProductEditCreateNavigationLambda(it) }
    }
}
