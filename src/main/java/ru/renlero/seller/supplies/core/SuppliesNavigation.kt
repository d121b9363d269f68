/*
 * Adds the supplies nested graph to a NavCommandHandler through AppHelpers.registerNestedGraph.
 * The list screen is the graph's start, and each of its two destinations ties a screen object to a
 * fragment class.
 */
package ru.renlero.seller.supplies.core

import com.google.android.gms.internal.mlkit_common.AppHelpers

import navgraph.NavCommandHandler

import navigation.FragmentScreen

import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsFragment
import ru.renlero.seller.supplies.list.master.presentation.SupplyListFragment

import supplies.navigation.SuppliesGraph
import supplies.navigation.SupplyDetailsScreen
import supplies.navigation.SupplyListScreen

fun NavCommandHandler.suppliesNavigation() {
    // Registers the supplies graph, starting at the supply list screen.
    AppHelpers.registerNestedGraph(this, SuppliesGraph, SupplyListScreen) { graphBuilder ->
        graphBuilder.addDestination(FragmentScreen(SupplyListScreen, SupplyListFragment::class))
        // The details screen belongs to the same nested graph as the list, but only the list is
        // the graph's start.
        graphBuilder.addDestination(FragmentScreen(SupplyDetailsScreen, SupplyDetailsFragment::class))
    }
}
