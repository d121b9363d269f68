/*
 * Failure callback for a switch: it reports the error, stops the indicators, and sets isSwitchBack
 * with the row index while leaving the list unchanged.
 */
package ru.renlero.seller_app.notifications.presentation

import ru.renlero.seller_app.core.utils.RxError

internal class SwitchPushSettings2(
    private val model: PushSettingsViewModel,
    private val index: Int
) : (RxError) -> Unit {
    override fun invoke(error: RxError) {
        model.reportError(error)
        model.viewState = model.viewState.copy(
            isError = false,
            isLoading = false,
            isRefreshing = false,
            isSwitchBack = true,
            switchedBackIndex = index
        )
    }
}
