/*
 * Sends the decision through the view model's use case, shows loading while the call runs, then
 * passes the use case result to the router under the key "decision_success".
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation

import app.navigation.screens.DalreMexScreen

// Shows loading while the decision is sent, then passes the result on
suspend fun confirmButtonClick(viewModel: DalreMexViewModel, comment: String?, returnForBackWay: String?) {
    val currentState = viewModel.getViewState<DalreMexState>()
    viewModel.setViewState(currentState.copy(isLoading = true))
    val result = viewModel.sendReturnDetailActionUseCase.execute(
        value = viewModel.args.getRequiredArg(DalreMexScreen.actionIdArgument),
        reason = viewModel.returnDetails.id,
        deliverySchema = viewModel.args.getRequiredArg(DalreMexScreen.deliverySchemaArgument),
        comment = comment,
        returnForBackWay = returnForBackWay
    )
    // State is read again after the suspending call, so changes made to it in the meantime are
    // kept and not overwritten.
    val newState = viewModel.getViewState<DalreMexState>()
    viewModel.setViewState(newState.copy(isLoading = false))
    viewModel.router.sendResult(result, "decision_success")
}
