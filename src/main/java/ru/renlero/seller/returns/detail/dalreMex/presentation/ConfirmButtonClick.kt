package ru.renlero.seller.returns.detail.dalreMex.presentation

import app.navigation.screens.DalreMexScreen

// Shows loading while the decision is sent, then passes the result on
suspend fun confirmButtonClick(viewModel: DalreMexViewModel, actionId: String, returnDetailsJson: String) {
    val currentState = viewModel.getViewState() as DalreMexState
    viewModel.setViewState(currentState.copy(isLoading = true))
    // If this call throws, the lines below never run, so isLoading stays true here.
    val result = viewModel.sendReturnDetailActionUseCase.execute(
        actionId = viewModel.args.getRequiredArg(DalreMexScreen.actionIdArgument),
        requestEntity = viewModel.detailParams.requestEntity,
        deliverySchema = viewModel.args.getRequiredArg(DalreMexScreen.deliverySchemaArgument),
        deliveryMethod = actionId,
        returnDetailsJson = returnDetailsJson
    )
    // Re-read after the suspend call so changes made while waiting, such as a snackbar, are kept.
    val newState = viewModel.getViewState() as DalreMexState
    viewModel.setViewState(newState.copy(isLoading = false))
    viewModel.router.sendResult(result, "decision_success")
}
