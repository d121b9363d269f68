/*
 * Declares the promos feature's navigation as one nested graph whose start screen is the promo
 * list. The extension hands the builder, PromosGraph and the start screen to
 * FeatureHelpers.nestedGraph, and its lambda adds each screen to that graph.
 */
package ru.renlero.seller.promos.core

import androidx.biometric.FeatureHelpers

import navbuilder.NavGraphBuilder
import navdestination.DialogDestination
import navdestination.FragmentDestination
import navgraph.PromosGraph

import ru.renlero.seller.promos.add.presentation.AddPromoListFragment
import ru.renlero.seller.promos.detail.fullInfo.presentation.PromoDetailFullInfoFragment
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductDialogFragment
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductFragment
import ru.renlero.seller.promos.list.presentation.PromoListFragment

fun NavGraphBuilder.promosNavigation() {
    // PromoListScreen is passed as the start screen and must also be added below as a destination,
    // so both need changing together.
    FeatureHelpers.nestedGraph(
        this,
        PromosGraph,
        PromoListScreen,
    ) { graph ->
        graph.addDestination(
            FragmentDestination(PromoListScreen, PromoListFragment::class)
        )

        graph.addDestination(
            FragmentDestination(PromoDetailScreen, PromoDetailFragment::class)
        )

        graph.addDestination(
            FragmentDestination(AddPromoListScreen, AddPromoListFragment::class)
        )

        graph.addDestination(
            FragmentDestination(EditPromoProductScreen, EditPromoProductFragment::class)
        )

        // The delete-product screen is the only one of the six added as a DialogDestination, not a
        // FragmentDestination.
        graph.addDestination(
            DialogDestination(DeleteProductScreen, DeleteProductDialogFragment::class)
        )

        graph.addDestination(
            FragmentDestination(PromoDetailFullInfoScreen, PromoDetailFullInfoFragment::class)
        )
    }
}
