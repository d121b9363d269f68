package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import events.AlertEventDispatcher
import messenger.data.api.AtomActionDataSource
import state.StateViewModel

class RateOperatorBottomSheetViewModel(
    val actionRepository: AtomActionDataSource,
    val controller: AlertEventDispatcher
) : StateViewModel<RateOperatorBottomSheetState>(null) {
    /**
     * Set by a failed or label-less send. The focus listener and later sends read it.
     */
    var resultSent: Boolean = false
}
