/*
 * Hands an auth-proceed RxError to PinCreateViewModel.onError, which shows Failure and then resets
 * pin entry.
 */
package ru.renlero.seller_app.auth.presentation.pin

import ru.renlero.seller_app.common.util.RxError

internal class PinCreateProceedAuthErrorAction(
	private val model: PinCreateViewModel
) : (RxError) -> Unit {
	override fun invoke(error: RxError) {
		model.onError(error)
	}
}
