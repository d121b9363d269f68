/*
 * Defines the closed set of events of the supply details screen; because the class is sealed, a
 * when over DetailAction can cover every case without an else branch.
 */
package ru.renlero.seller.supplies.detail.presentation

import supplies.navigation.SupplyDetailsScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class DetailAction {
    data class OnArgsTaken(val args: ScreenArgs<SupplyDetailsScreen>) : DetailAction()
    data class OnNumberCopied(val number: String) : DetailAction()
    data class OnTabChanged(val tabIndex: Int) : DetailAction()

    object OnBackPressed : DetailAction()
    object OnRefreshRequested : DetailAction()
    object OnRetryClicked : DetailAction()
}
