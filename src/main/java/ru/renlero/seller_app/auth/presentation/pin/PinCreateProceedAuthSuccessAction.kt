/*
 * Runs once auth has proceeded. If biometrics are available it switches the screen to
 * BiometricPrompt; otherwise it completes auth and sends pin_created 500 ms later.
 */
package ru.renlero.seller_app.auth.presentation.pin

internal class PinCreateProceedAuthSuccessAction(
	private val model: PinCreateViewModel
) : () -> Unit {
	override fun invoke() {
		if (model.biometricAuthenticator.isAvailable()) {
			model.viewState = PinCreateViewModel.State.BiometricPrompt
		} else {
			model.completeAuthUseCase()
			model.runDelayed(model.schedulersFactory, 500L) { model.sendEvent("pin_created") }
		}
	}
}
