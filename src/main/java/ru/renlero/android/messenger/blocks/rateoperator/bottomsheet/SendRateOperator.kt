/*
 * Sends a rating through the data source and turns the result into sheet state and dispatcher
 * events. On success with a non-null onSuccess operator id, it either reports a null rate result
 * if resultSent is already true, or dispatches an UpdateState with a Success view state for that
 * id, then sets Submitted. A success without an id, or any failure, sets resultSent and returns to
 * Idle. Setting resultSent also lets the focus listener start changing state.
 */
package ru.renlero.android.messenger.blocks.rateoperator.bottomsheet

import app.uikit.util.Result2
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorEvent
import ru.renlero.android.messenger.blocks.rateoperator.RateVO
import ru.renlero.android.messenger.blocks.rateoperator.message.RateOperatorViewState
import ru.renlero.app.android.atoms.data.AtomActionDTO

internal suspend fun sendRateOperator(
    action: AtomActionDTO?,
    text: String,
    rate: Int,
    reasons: List<RateVO.ReasonVO>,
    viewModel: RateOperatorBottomSheetViewModel,
    onSuccess: String?
) {
    when (val result = viewModel.actionRepository.onRateOperatorClick(
        rateOperatorParamsModel = RateOperatorParamsModel(
            action = action,
            text = text,
            rate = rate,
            reasonsVo = reasons
        )
    )) {
        is Result2.Success -> {
            onSuccess?.let {
                if (viewModel.resultSent) {
                    viewModel.controller.sendRateResult(rateResult = null)
                } else {
                    val updateState = RateOperatorEvent.UpdateState(
                        viewState = RateOperatorViewState.Success(),
                        rateOperatorId = onSuccess
                    )
                    viewModel.controller.dispatch(updateState)
                }
                viewModel.state.value = RateOperatorBottomSheetState.Submitted
            } ?: run {
                viewModel.resultSent = true
                viewModel.state.value = RateOperatorBottomSheetState.Idle
            }
        }
        is Result2.Failure -> {
            viewModel.resultSent = true
            viewModel.state.value = RateOperatorBottomSheetState.Idle
        }
    }
}
