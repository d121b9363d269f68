/*
 * Lists the events the customer dialog reports: received screen arguments, a click on the header's
 * secondary action, and a click on the more button.
 */
package ru.renlero.seller.returns.detail.customerInfo.presentation

import app.navigation.screens.CustomerDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class CustomerDialogAction {
    data class OnArgsTaken(val args: ScreenArgs<CustomerDialogScreen>) : CustomerDialogAction()
    object OnHeaderClick : CustomerDialogAction()
    object OnMoreClick : CustomerDialogAction()
}
