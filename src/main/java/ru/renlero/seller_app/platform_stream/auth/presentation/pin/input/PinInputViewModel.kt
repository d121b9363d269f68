/*
 * Drives the PIN entry screen. On creation it shows the biometric state when the account is
 * enabled and the stored "biometric_use" flag is set; otherwise it clears auth state and sends the
 * user to the auth screen. A successful biometric prompt and a successful PIN token decryption
 * both lead to onAuthProceeded, which marks success, saves user data, completes auth and closes
 * the screen. Failures in these IO coroutines reach ErrorHandler, which passes them to handleError
 * on viewModelScope, and the exception type decides what the screen shows next.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.input

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.security.GeneralSecurityException
import navigation.PopUpTo
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.base.BaseViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.core.utils.MissingCryptDataException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.DecryptStubTokenUseCase
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.biometric.BiometricAuthenticator
import screens.AuthGraph
import screens.AuthScreen
import app.auth.AuthSession
import app.core.time.UiText

class PinInputViewModel(
    private val biometricAuthenticator: BiometricAuthenticator,
    private val decryptStubTokenUseCase: DecryptStubTokenUseCase,
    private val cleanUpUseCase: CleanUpUseCase,
    private val completeAuthUseCase: CompleteAuthUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    authRepository: AuthRepository,
    private val eventBus: ViewEventBus,
    private val appCoroutineScope: CoroutineLauncher,
    private val screenAuthenticator: AuthSession,
    internal val screenRouter: ScreenRouter,
    private val userRepository: AccountRepository,
    private val authStateRepository: AuthStateHolder,
) : BaseViewModel() {

    override val screenName: String = "pin_enter"

    /**
     * Biometric waits for the prompt, EnterPin starts with an empty pin, Error is shown for a
     * while, and Success follows completed authentication.
     */
    sealed class State {
        object Biometric : State()
        data class EnterPin(val pin: String = "") : State()
        object Error : State()
        object Success : State()
    }

    val viewStateLiveData = MutableLiveData<State>()
    /**
     * Backed by viewStateLiveData through ViewStateDelegate, starting as an empty EnterPin.
     */
    var viewState by ViewStateDelegate<State>(viewStateLiveData, State.EnterPin())

    init {
        if (userRepository.isEnabled()) {
            // A missing preference reads as false, so PIN entry stays the initial state.
            val useBiometric = authRepository.secureSettingsRepository.storage.preferences.getBoolean("biometric_use", false)
            if (useBiometric) {
                viewState = State.Biometric
            }
        } else {
            authStateRepository.clear()
            // Single top avoids stacking a duplicate auth screen, and the inclusive popUpTo is set
            // so the back stack up to and including AuthGraph is dropped.
            screenRouter.navigateTo(AuthScreen.route()) {
                launchSingleTop = true
                popUpTo = PopUpTo(AuthGraph).apply { inclusive = true }
            }
        }
    }

    override fun needsAuthentication(): Boolean = false

    fun onBiometricPrompt(fragment: Fragment) {
        launchIoCoroutineWithContext(ErrorHandler(screenName, this)) {
            // Results other than Success and Cancelled leave the current state unchanged.
            when (biometricAuthenticator.show(fragment)) {
                is BiometricAuthenticator.AuthResult.Success -> {
                    onAuthProceeded()
                }
                is BiometricAuthenticator.AuthResult.Cancelled -> {
                    // State is written on the main dispatcher, as onAuthProceeded does, since this
                    // block runs on IO.
                    withContext(Dispatchers.Main) {
                        viewState = State.EnterPin()
                    }
                }
                else -> {}
            }
        }
    }

    internal fun proceedAuth(login: String) {
        launchIoCoroutineWithContext(ErrorHandler(screenName, this)) {
            // If decryption throws, onAuthProceeded is skipped and the exception goes to
            // ErrorHandler, which picks the next state.
            decryptStubTokenUseCase.execute(login)
            onAuthProceeded()
        }
    }

    /**
     * Success is shown first, before the slower saves. If save or complete throws, routing and
     * refresh are skipped and the error is handled instead.
     */
    private suspend fun onAuthProceeded() {
        withContext(Dispatchers.Main) {
            viewState = State.Success
        }
        saveUserDataUseCase.execute()
        completeAuthUseCase.execute()
        routeMain()
        authStateRepository.refresh()
    }

    suspend fun routeMain() {
        // The signal runs on the app-wide launcher rather than viewModelScope, so it is not tied
        // to this view model's lifetime. The 500 ms delay keeps the success state visible before
        // the screen closes.
        appCoroutineScope.launchIO {
            eventBus.emitSignal("pin_success")
        }
        delay(500L)
        screenRouter.close()
    }

    /**
     * The login argument goes only to logAndUnwrapException, and both callers pass screenName.
     */
    private class ErrorHandler(
        private val login: String,
        private val viewModel: PinInputViewModel,
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val e = logAndUnwrapException(login, exception)
            // handleException can run on the failing IO coroutine's thread. Relaunching on
            // viewModelScope moves handleError onto the main dispatcher.
            viewModel.viewModelScope.launch {
                handleError(viewModel, e)
            }
        }
    }

    companion object {
        internal fun handleError(
            model: PinInputViewModel,
            e: Throwable,
        ) {
            when (e) {
                is GeneralSecurityException -> {
                    model.viewState = State.Error
                    model.viewModelScope.launch {
                        delay(1500L)
                        model.viewState = State.EnterPin()
                    }
                }
                is MissingCryptDataException -> {
                    // Missing crypt data ends the session. The user sees the message, cleanup runs
                    // on IO under the same handler, and the app opens the auth screen without
                    // clearing the back stack.
                    model.screenAuthenticator.logout()
                    model.viewState = State.Error
                    // When the message is null, no error event is emitted.
                    e.message?.apply { model.emitErrorEvent(UiText.PlainText(this), e) }
                    model.launchIoCoroutineWithContext(ErrorHandler(model.screenName, model)) {
                        model.cleanUpUseCase.execute()
                    }
                    model.screenRouter.navigateTo(AuthScreen.route())
                }
                else -> {
                    // Other errors behave like security failures, but they also emit their message
                    // when one exists.
                    model.viewState = State.Error
                    e.message?.apply { model.emitErrorEvent(UiText.PlainText(this), e) }
                    model.viewModelScope.launch {
                        delay(1500L)
                        model.viewState = State.EnterPin()
                    }
                }
            }
        }
    }
}
