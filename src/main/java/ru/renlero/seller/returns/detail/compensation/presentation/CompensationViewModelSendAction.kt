package ru.renlero.seller.returns.detail.compensation.presentation

internal suspend fun CompensationViewModel.sendActionBlock(
    value: String
) {
    // Both arguments are required, so a missing one throws before any request.
    val action = with(screenArgs) { getRequiredArg<String>(screen.actionIdArgument) }
    val deliverySchema = with(screenArgs) { getRequiredArg<String>(screen.deliverySchemaArgument) }
    sendReturnDetailActionUseCase.execute(
        action,
        detail.reason,
        deliverySchema,
        partialCompensation = value
    )
    // Sent only when execute returns without throwing.
    router.sendResult("compensation_success")

}
