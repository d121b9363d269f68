/*
 * Turns any RxError from the biometric prompt, whatever its content, into an ErrorState with the
 * localized biometric_error text on the model's errorLiveData.
 */
package ru.renlero.seller_app.auth.presentation.pin

import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.ErrorState

internal class BiometricPromptErrorAction(
	private val model: PinCreateViewModel
) : (RxError) -> Unit {
	override fun invoke(error: RxError) {
		model.emit(
			model.errorLiveData,
			ErrorState(model.context.getString(R.string.biometric_error))
		)
	}
}
