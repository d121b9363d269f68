/*
 * Registers the products list navigation graph with the command handler and places
 * ProductsFragment in it as a screen reached by ProductsDeepLink.
 */
package ru.renlero.seller.products.list.productList.navigation

import navigation.graph
import navigation.FragmentScreen
import app.products.ProductsDeepLink
import app.products.ProductsListGraph
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.core.navigation.jetpack_navigation.NavControllerCommandHandler

fun productsListNavigation(commandHandler: NavControllerCommandHandler) {
    // The graph is keyed by ProductsListGraph and also given ProductsDeepLink.
    commandHandler.graph(ProductsListGraph, ProductsDeepLink) {
        // This is the only screen added to the graph.
        add(FragmentScreen(ProductsDeepLink, ProductsFragment::class))
    }
}
