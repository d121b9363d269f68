/*
 * Listens for destination changes and shows the bottom bar only when the new destination's route
 * is in the given list.
 */
package ru.renlero.seller_app.core.single_activity.navigation

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class BottomBarDestinationListener(
    private val holder: SingleActivityNavigationDelegate,
    private val bottomBarRoutes: List<String>
) : NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // A destination with a null route never matches the non-null list, so the bar hides. Each
        // change also clears any forced value.
        holder.viewModel.setBottomBarVisibility(destination.route in bottomBarRoutes)
    }
}
