/*
 * Holds the PIN creation screen as a sealed State kept in stateLiveData behind a
 * ViewStateDelegate, so reads and writes of viewState go through that delegate. Collaborators are
 * internal so that the separate action objects in this package can use them: they read the
 * authenticator, complete auth, schedule delayed events and emit errors against this model. Errors
 * move the screen to Failure and, 1500 ms later, back to an empty EnterPin.
 */
package ru.renlero.seller_app.auth.presentation.pin

import android.content.Context
import androidx.lifecycle.MutableLiveData
import ru.renlero.seller_app.auth.domain.use_case.CompleteAuthUseCase
import ru.renlero.seller_app.auth.domain.use_case.EncryptTokenUseCase
import ru.renlero.seller_app.auth.domain.use_case.StoreUserDataUseCase
import ru.renlero.seller_app.auth.presentation.pin.biometric.BiometricAuthenticator
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel

class PinCreateViewModel(
	internal val biometricAuthenticator: BiometricAuthenticator,
	private val encryptTokenUseCase: EncryptTokenUseCase,
	internal val completeAuthUseCase: CompleteAuthUseCase,
	private val storeUserDataUseCase: StoreUserDataUseCase,
	internal val schedulersFactory: SchedulersFactory,
	internal val context: Context,
) : BaseViewModel() {

	private val logTag: String = "PinCreateViewModel"

	/**
	 * EnterPin holds the digits typed so far. ConfirmPin keeps the first pin next to the
	 * confirmation being typed. Both default to empty strings.
	 */
	sealed class State {
		data class EnterPin(
			val pin: String = ""
		) : State()

		data class ConfirmPin(
			val pin: String,
			val confirmationPin: String = "",
		) : State()

		object Loading : State()

		object Failure : State()

		object Success : State()

		object BiometricPrompt : State()
	}

	override val screenName: String = "pin_create"

	private val stateLiveData: MutableLiveData<State> = MutableLiveData()

	/**
	 * The delegate starts from EnterPin with an empty pin, so a fresh model shows zero entered
	 * digits.
	 */
	private val viewStateDelegate: ViewStateDelegate<State> =
		ViewStateDelegate(stateLiveData, State.EnterPin())

	internal var viewState by viewStateDelegate

	/**
	 * Completes auth at once, but pin_created is only sent after a 500 ms delay through runDelayed
	 * on schedulersFactory.
	 */
	private fun onAuthProceeded() {
		completeAuthUseCase()
		runDelayed(schedulersFactory, 500L) { sendEvent("pin_created") }
	}

	/**
	 * Logs the error and shows Failure. After 1500 ms it resets to an empty EnterPin
	 * whatever the outcome.
	 */
	override fun onError(error: RxError) {
		super.onError(error)
		logError(error)

		// Failure is shown immediately. The 1500 ms reset below replaces whatever state is current
		// at that moment, including any state set in between.
		viewState = State.Failure

		// Return to pin entry after a short pause.
		runDelayed(schedulersFactory, 1500L) { viewState = State.EnterPin() }
	}
}
