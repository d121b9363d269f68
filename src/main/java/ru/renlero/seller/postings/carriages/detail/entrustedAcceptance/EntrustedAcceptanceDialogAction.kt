/*
 * Lists the events the entrusted acceptance dialog sends to its view model, which handles each of
 * them in handleAction.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.posting.screen.EntrustedAcceptanceDialogScreen

sealed class EntrustedAcceptanceDialogAction {
    object Increase : EntrustedAcceptanceDialogAction()
    object Decrease : EntrustedAcceptanceDialogAction()
    object Confirm : EntrustedAcceptanceDialogAction()
    data class OnInputChanged(val input: String) : EntrustedAcceptanceDialogAction()
    /**
     * Carries the navigation arguments; screenName reads them, so this action has to come before
     * screenName is first read.
     */
    data class ArgumentsTaken(val args: NavArgs<EntrustedAcceptanceDialogScreen>) :
        EntrustedAcceptanceDialogAction()
}
