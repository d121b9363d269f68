package ru.renlero.seller.products.garmeZo.navigation

import com.google.android.gms.internal.mlkit_common.AppHelpers
import navgraph.NavCommandHandler
import navigation.FragmentScreen
import navigation.SupportFragmentScreen
import eldaza.GarmeZoFaqDetailScreen
import eldaza.GarmeZoScreen
import eldaza.ProductsGarmeZoGraphScreen
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailFragment
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoFragment

public fun NavCommandHandler.productsGarmeZoNavigation(): Unit {
  // Both screen keys below are bound inside this graph's block, so each maps to its fragment class
  // under ProductsGarmeZoGraphScreen.
  AppHelpers.registerNestedGraph(this, ProductsGarmeZoGraphScreen, GarmeZoScreen) { graph ->
    graph.handle(SupportFragmentScreen(GarmeZoFaqDetailScreen, FaqDetailFragment::class))
    graph.handle(FragmentScreen(GarmeZoScreen, GarmeZoFragment::class))
  }
}
