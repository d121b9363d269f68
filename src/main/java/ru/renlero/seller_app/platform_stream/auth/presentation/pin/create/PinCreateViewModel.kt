/*
 * Handles PIN creation during sign-in. proceedAuth salts and derives a passkey from the chosen
 * PIN, saves the salt and an encrypted refresh token, stores user data, and then either requests
 * biometrics or completes auth. Screen state goes through viewState into stateLiveData. When
 * BiometricRequired appears, the host calls showBiometricPrompt and then awaitBiometricPrompt.
 * Failures show an error and return to EnterPin after a pause.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.create

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.state.AuthStateHolder
import java.security.SecureRandom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.base.FlaggedEvent
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SecureAuthDataHolder
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.StoreUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricAuthenticator
import app.core.time.UiText

class PinCreateViewModel(
    private val biometricAuthenticator: BiometricAuthenticator,
    private val encryptTokenUseCase: SecureAuthDataHolder,
    private val completeAuthUseCase: CompleteAuthUseCase,
    private val storeUserDataUseCase: StoreUserDataUseCase,
    private val screenRouter: ScreenRouter,
    private val authStateRepository: AuthStateHolder,
) : BaseViewModel() {

    override val screenName: String = "pin_create"

    val stateLiveData = MutableLiveData<State>()

    /**
     * Starts as an EnterPin with an empty pin. The setter is private, so outside code changes
     * state only through setState.
     */
    var viewState: State by ViewStateDelegate(stateLiveData, State.EnterPin())
        private set

    fun setState(state: State) {
        viewState = state
    }

    private fun handleProceedAuthError(throwable: Throwable) {
        onFail(throwable)
    }

    internal suspend fun proceedAuth(pin: String) {
        // Generate a random salt, derive the passkey from the PIN and store an encrypted stub token
        val crypto = encryptTokenUseCase.appCipher
        val saltBytes = ByteArray(32)
        // Each call makes 32 fresh random bytes, so a new PIN creation overwrites the stored salt.
        // The passkey can only be derived again from the PIN together with this same salt.
        SecureRandom().nextBytes(saltBytes)
        val salt = crypto.base64Encoder(saltBytes)
        val authRepository = encryptTokenUseCase.authRepository
        val localDataSource = authRepository.secureSettingsRepository
        localDataSource.storage.putString("salt", salt)
        val passkey = crypto.derivePasskey(pin, salt)
        // The derived passkey is kept in memory for later use, alongside the encrypted token.
        authRepository.authInMemoryStorage.passkey = passkey
        val stubToken = crypto.encrypt("exampleid-refresh-token", passkey)
        localDataSource.storage.putString("encrypted_refresh_token", stubToken)
        storeUserDataUseCase.execute()
        // The state change in proceedAfterStore is made on the Main dispatcher.
        withContext(Dispatchers.Main) {
            proceedAfterStore()
        }
    }

    private suspend fun proceedAfterStore() {
        if (biometricAuthenticator.isAvailable()) {
            setState(State.BiometricRequired)
        } else {
            // Completion runs on IO, while the biometric branch only switches state and waits for
            // the host.
            withContext(Dispatchers.IO) {
                onAuthProceeded()
            }
        }
    }

    internal suspend fun showBiometricPrompt(host: Fragment) {
        biometricAuthenticator.show(host)
    }

    internal suspend fun awaitBiometricPrompt(job: Job) {
        job.join()
        // join returns whether the prompt job finished or was cancelled, so auth completes either
        // way.
        onAuthProceeded()
    }

    private suspend fun onAuthProceeded() {
        completeAuthUseCase.execute()
        // Waits 500 ms after completion before refreshing auth state and sending the "pin_created"
        // signal.
        delay(500L)
        authStateRepository.refresh()
        screenRouter.emitSignal("pin_created")
    }

    private fun emitBiometricError() {
        eventLiveData.value = FlaggedEvent(UiText.ResourceText(R.string.auth_biometric_error), false)
    }

    /**
     * A null throwable gives Idle with no event. A throwable with a message gives an error event
     * and Failure. One without a message gives only Failure. In every case the state resets after
     * 1500 ms to an empty EnterPin, dropping any entered digits.
     */
    fun onFail(throwable: Throwable?) {
        throwable?.message?.let { emitErrorEvent(UiText.PlainText(it), throwable) }
        setState(if (throwable == null) State.Idle else State.Failure)
        viewModelScope.launch {
            delay(1500L)
            setState(State.EnterPin())
        }
    }

    sealed class State {
        data class EnterPin(val pin: String = "") : State()
        data class ConfirmPin(val pin: String, val confirmationPin: String) : State() {
            /**
             * Keeps the first PIN and replaces only the confirmation entry.
             */
            fun withConfirmationPin(confirmationPin: String) = ConfirmPin(pin, confirmationPin)
        }
        object BiometricRequired : State()
        object Completed : State()
        object Idle : State()
        object Failure : State()
    }
}
