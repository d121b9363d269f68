/*
 * Holds the sheet's state, plus the data source and event dispatcher that sendRateOperator reads
 * through this view model. A click launches that send in viewModelScope, so a send still running
 * is cancelled when the view model is cleared.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import androidx.lifecycle.viewModelScope
import events.AlertEventDispatcher
import kotlinx.coroutines.launch
import messenger.data.api.AtomActionDataSource
import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.app.android.atoms.data.AtomActionDTO
import state.StateViewModel

class RateOperatorBottomSheetViewModel(
    val actionRepository: AtomActionDataSource,
    val controller: AlertEventDispatcher
) : StateViewModel<RateOperatorBottomSheetState>(null) {
    /**
     * Starts false; sendRateOperator sets it true after a failure or after a success without an
     * operator id, and only then does the focus listener change state.
     */
    var resultSent: Boolean = false

    /** Sends the rating [rate] with the comment [text] and the picked [reasons] by the send [action]. */
    fun onSendButtonClicked(action: AtomActionDTO?, text: String, rate: Int, reasons: List<RateVO.ReasonVO>, operatorId: String?) {
        // The operatorId is passed as sendRateOperator's onSuccess argument, so a null id changes
        // how a success is handled.
        viewModelScope.launch { sendRateOperator(action, text, rate, reasons, this@RateOperatorBottomSheetViewModel, operatorId) }
    }
}
