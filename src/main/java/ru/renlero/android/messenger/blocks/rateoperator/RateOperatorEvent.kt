package ru.renlero.android.messenger.blocks.rateoperator

import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState

/**
 * What the rating sheet tells the chat about the rate-operator block [rateOperatorId] (the block id's
 * text): the sheet opened on it ([RateOperatorViewState.Refresh]) or the rating was sent
 * ([RateOperatorViewState.Success]).
 */
sealed class RateOperatorEvent {
    data class UpdateState(val viewState: RateOperatorViewState, val rateOperatorId: String) : RateOperatorEvent()
}
