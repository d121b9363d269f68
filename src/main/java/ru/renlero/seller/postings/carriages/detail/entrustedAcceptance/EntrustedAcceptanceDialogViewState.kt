/*
 * Holds the dialog state: the counter and the confirm button, which defaults to a resource label
 * and the result key.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.counter.CounterState
import app.core.time.UiText

data class EntrustedAcceptanceDialogViewState(
    val counterState: CounterState = CounterState(),
    val buttonState: ConfirmButtonState = ConfirmButtonState(
        key = "posting_act_entrusted_acceptance_dialog_key",
        buttonText = UiText.ResourceText(R.string.carriage_entrusted_acceptance_containers_dialog_accept)
    )
)
