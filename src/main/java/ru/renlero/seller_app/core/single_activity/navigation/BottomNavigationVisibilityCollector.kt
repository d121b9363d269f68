package ru.renlero.seller_app.core.single_activity.navigation

import androidx.core.view.isVisible
import kotlinx.coroutines.flow.FlowCollector

class BottomNavigationVisibilityCollector(private val delegate: SingleActivityNavigationDelegate) :
    FlowCollector<NavigationViewState> {
    /**
     * For example, forceHideBottomBar = false hides the bar even when showBottomBar is true; null
     * defers to showBottomBar.
     */
    override suspend fun emit(value: NavigationViewState) {
        // A forced value, when set, takes precedence over the destination-based one
        delegate.binding.bottomNavigation.isVisible = value.forceHideBottomBar
            ?: value.showBottomBar
    }
}
