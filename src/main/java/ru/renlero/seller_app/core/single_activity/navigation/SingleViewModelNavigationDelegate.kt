/*
 * Keeps bottom bar state in a StateFlow that the activity collects, and changes it in two ways.
 * Destination changes set showBottomBar and drop any override. The forced setter stores an
 * override that wins until the next destination change.
 */
package ru.renlero.seller_app.core.single_activity.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.viewmodel_delegate.BaseViewModelDelegate
import url.GetUrlUseCase

class SingleViewModelNavigationDelegate(
    val screenRouter: ScreenRouter,
    val appRouter: ExternalRouter,
    val getUrlUseCase: GetUrlUseCase
) : BaseViewModelDelegate() {
    private val navigationState = MutableStateFlow(NavigationViewState())

    val navigationStateFlow = navigationState.asStateFlow()

    fun setBottomBarVisibility(visible: Boolean) {
        scope().launch {
            // Example: from state (true, false), a move to a non-bar route gives (false, null), so
            // the bar hides.
            navigationState.value = navigationState.value.copy(showBottomBar = visible, forceHideBottomBar = null)
        }
    }

    fun setForceBottomBarVisibility(forceBottomBarVisible: Boolean) {
        scope().launch {
            // Example: from state (true, null), passing false gives (true, false). The bar then
            // hides even though showBottomBar stays true.
            navigationState.value = navigationState.value.copy(forceHideBottomBar = forceBottomBarVisible)
        }
    }
}
