/*
 * Handles item clicks on a bottom navigation bar by navigating a NavController, not just changing
 * the selection. A click on the already selected item goes to the reselect listener. Otherwise the
 * selected listener is cast to i0_2, whose fields supply the NavController and a map from menu
 * item id to route. The navigation options keep single top and restore state, choose animations by
 * whether the target is an activity, and pop to the graph start for primary items. The return
 * value reports whether navigation failed.
 */
package com.google.android.material.navigation

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.camera.core.i0_2
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import ru.renlero.seller_app.R

/**
 * Menu callback of a [NavigationBarView] that routes item selection through a NavController.
 */
class d_2(view: BottomNavigationView) : MenuBuilder.Callback {

    @JvmField
    val t: NavigationBarView = view

    override fun onMenuModeChange(menu: MenuBuilder) = Unit

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val view = t
        // The early return happens only when a reselect listener is set; otherwise the current
        // item goes through navigation again.
        if (view.reselectedListener != null && item.itemId == view.selectedItemId) {
            view.reselectedListener?.onNavigationItemReselected(item)
            return true
        }

        val listener = view.selectedListener
        if (listener != null) {
            // The selection listener carries the NavController and the menu id to route map
            val navigationHandler = listener as i0_2
            // These casts throw ClassCastException if the listener or its fields hold other types.
            val navController = navigationHandler.u_3 as NavController
            val routeMap = navigationHandler.v as Map<*, *>
            // An item with no map entry gets null here, and its numeric item id is then used as
            // the destination id.
            val route = routeMap[item.itemId] as String?

            val opensActivity =
                (route != null &&
                    navController.currentDestination!!.parent!!.findNode(route) is ActivityNavigator.Destination) ||
                    navController.currentDestination!!.parent!!.findNode(item.itemId, true) is ActivityNavigator.Destination

            val builder = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
            // Activity destinations use view animations from R.anim, and all other destinations
            // use animator resources from R.animator.
            if (opensActivity) {
                builder.setEnterAnim(R.anim.nav_default_enter_anim)
                    .setExitAnim(R.anim.nav_default_exit_anim)
                    .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
            } else {
                builder.setEnterAnim(R.animator.nav_default_enter_anim)
                    .setExitAnim(R.animator.nav_default_exit_anim)
                    .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
                    .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
            }
            // Items without the secondary category bit pop back to the graph's start destination,
            // keeping it and saving state. For example, order 0 pops, while an order that includes
            // CATEGORY_SECONDARY does not.
            if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
                val startDestination = navController.graph.findStartDestination()
                val startRoute = startDestination.route
                // Pop by route when the start destination has one, otherwise by its id.
                if (startRoute != null) {
                    builder.setPopUpTo(startRoute, false, true)
                } else {
                    builder.setPopUpTo(startDestination.id, false, true)
                }
            }
            val navOptions = builder.build()

            // Navigation counts as reached only if the new current destination, or one of its
            // parents, matches the item by route or by id. An IllegalArgumentException for an
            // unknown destination counts as not reached.
            val navigated = try {
                if (route != null) {
                    navController.navigate(route, navOptions)
                } else {
                    navController.navigate(item.itemId, null, navOptions)
                }
                val destination = navController.currentDestination
                if (destination != null) {
                    val itemId = item.itemId
                    val itemRoute = routeMap[itemId] as String?
                    destination.hierarchy.any {
                        (itemRoute != null && it.route == itemRoute) || it.id == itemId
                    }
                } else {
                    false
                }
            } catch (e: IllegalArgumentException) {
                false
            }

            // Consume the event so the item is not selected when its destination was not reached
            if (!navigated) {
                return true
            }
        }
        // Reached destinations, and clicks handled with no selected listener, return false, the
        // opposite of the failed-navigation case.
        return false
    }
}
