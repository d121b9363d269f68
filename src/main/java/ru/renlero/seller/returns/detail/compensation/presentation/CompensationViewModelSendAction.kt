/*
 * Submits the entered value as partial compensation for the current return, then signals the
 * router.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import app.navigation.screens.CompensationDialogScreen

internal suspend fun CompensationViewModel.sendActionBlock(
    value: String
) {
    val action = args.getRequiredArg(CompensationDialogScreen.actionIdArgument)
    val deliverySchema = args.getRequiredArg(CompensationDialogScreen.deliverySchemaArgument)
    sendReturnDetailActionUseCase.execute(
        action,
        returnDetails.id,
        deliverySchema,
        partialCompensation = value
    )
    // Skipped when execute throws, so a failed request emits no signal.
    router.emitSignal("compensation_success")

}
