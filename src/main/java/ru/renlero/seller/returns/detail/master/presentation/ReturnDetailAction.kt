/*
 * Lists every user or lifecycle event the return detail screen can send to its view model as a
 * closed sealed set, so a when over ReturnDetailAction can cover each case. Singleton objects
 * carry no data, while data classes carry the id, url, text or navigation arguments their handler
 * needs.
 */
package ru.renlero.seller.returns.detail.master.presentation

import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.navigation.screens.ReturnDetailScreen

sealed class ReturnDetailAction {

    object PhoneValueClick : ReturnDetailAction()

    /**
     * Sent from the fragment's onCreate with the screen's navigation arguments.
     */
    data class OnArgsTaken(val args: NavArgs<ReturnDetailScreen>) : ReturnDetailAction()

    data class ToPostingsDetail(val postingId: String) : ReturnDetailAction()

    data class ToProductDetails(val sku: String) : ReturnDetailAction()

    object OnRetry : ReturnDetailAction()

    object CustomerInfoClick : ReturnDetailAction()

    object OnBack : ReturnDetailAction()

    data class OnImageClicked(val url: String) : ReturnDetailAction()

    data class OnActionButtonClicked(val id: String, val buttonText: String) : ReturnDetailAction()

    object OnRefresh : ReturnDetailAction()

    object OnSnackBarDismiss : ReturnDetailAction()

    object PhoneButtonClick : ReturnDetailAction()

    object OnPhoneCopy : ReturnDetailAction()

    object OnStepperClick : ReturnDetailAction()

    object OnHelpClick : ReturnDetailAction()

    object OnDecisionClick : ReturnDetailAction()

    object HistoryClick : ReturnDetailAction()

    object AdditionalInfoClick : ReturnDetailAction()
}
