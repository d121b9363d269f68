/*
 * Keeps the checked tab of a NavigationBarView in step with the NavController: on each destination
 * change it checks every menu item whose mapped route, or whose own id, matches the new
 * destination or any graph containing it. The view is held weakly, and the listener removes itself
 * once the view is gone.
 */
package ru.renlero.seller_app.core.navigation.jetpack_navigation

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/** Слушает изменения навигации и в NavigationBarView выставляет соответствующую вкладку. */
class NavigationBarSync(
    val viewRef: WeakReference<NavigationBarView>,
    val navController: NavController,
    val routeMap: Map<Int, String>
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val bottomNavView = viewRef.get()
        if (bottomNavView == null) {
            // With no view left to update, the listener detaches itself on the first callback
            // after the view is gone.
            navController.removeOnDestinationChangedListener(this)
        } else {
            val menu: Menu = bottomNavView.menu
            val size: Int = menu.size()
            var i = 0

            // The outer loop runs once: the inner loop visits indexes 0 to size - 1, then return
            // ends the call.
            while (true) {
                while (i < size) {
                    val item: MenuItem = menu.getItem(i)
                    val itemId: Int = item.itemId
                    val itemRoute = routeMap[itemId]
                    // && binds tighter than ||, so an item matches by its mapped route or, whether
                    // or not a route is mapped, by its id.
                    val isDestInHierarchy = destination.hierarchy.any { dest ->
                        itemRoute != null && dest.route == itemRoute || dest.id == itemId
                    }

                    if (isDestInHierarchy) {
                        item.isChecked = true
                    }

                    ++i
                }

                return
            }
        }
    }
}
