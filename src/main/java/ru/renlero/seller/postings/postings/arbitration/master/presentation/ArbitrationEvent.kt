/*
 * Defines a closed set of events for the arbitration screen, so a `when` over them can cover every
 * case; some carry data such as an entered reason, a Uri or a file id.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.net.Uri

sealed class ArbitrationEvent {

    data class HandleUri(val uri: Uri) : ArbitrationEvent()

    object OnBackClicked : ArbitrationEvent()

    object OnCancelClicked : ArbitrationEvent()

    object OnSubmitClicked : ArbitrationEvent()

    data class OnReasonEntered(val reason: String) : ArbitrationEvent()

    data class OnRemoveLoadedFile(val id: String) : ArbitrationEvent()

    object OnRetryClicked : ArbitrationEvent()

    /**
     * Carries no data and only signals that the disclaimer was shown.
     */
    object OnDisclaimerShown : ArbitrationEvent()
}
