/*
 * Drives the PIN entry screen's view state and the sign-in that follows an unlock. On creation it
 * sends the user to sign-in when no encrypted refresh token is stored, or switches to the
 * biometric prompt when the stored biometric flag is set. A successful biometric result, or a
 * direct call to onAuthProceeded, runs the token decrypt, refresh, save, warehouse and completion
 * steps, then publishes auth_success and navigates back. Every failure goes through onError, which
 * shows Idle and then either returns to an empty PIN entry or clears data and goes to sign-in.
 */
package ru.renlero.seller_app.auth.presentation.pin

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.a_2
import authdata.AuthRepository
import com.google.android.gms.internal.ads.RxHelpers
import io.reactivex.internal.operators.completable.b_2
import io.reactivex.internal.operators.single.f_2
import java.security.GeneralSecurityException
import ru.renlero.seller_app.R
import ru.renlero.seller_app.auth.domain.use_case.CompleteAuthUseCase
import ru.renlero.seller_app.auth.domain.use_case.DecryptRefreshTokenUseCase
import ru.renlero.seller_app.auth.domain.use_case.FetchCompanyWarehousesUseCase
import ru.renlero.seller_app.auth.domain.use_case.SaveUserDataUseCase
import ru.renlero.seller_app.auth.presentation.pin.biometric.BiometricAuthenticator
import ru.renlero.seller_app.common.AppCoroutineScope
import ru.renlero.seller_app.common.AppEventBus
import ru.renlero.seller_app.common.SchedulersFactory
import ru.renlero.seller_app.common.domain.CleanUpUseCase
import ru.renlero.seller_app.common.domain.RefreshTokenUseCase
import ru.renlero.seller_app.common.property_delegates.ViewStateDelegate
import ru.renlero.seller_app.common.util.MissingCryptDataException
import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.core.base.BaseViewModel
import rx.subscribeSafely
import storage.SecurePersistenceStorage

/**
 * authRepository and securePersistenceStorage are plain constructor parameters, read only in init
 * and not kept as fields.
 */
class PinInputViewModel(
    private val biometricAuthenticator: BiometricAuthenticator,
    private val decryptRefreshTokenUseCase: DecryptRefreshTokenUseCase,
    private val cleanUpUseCase: CleanUpUseCase,
    private val completeAuthUseCase: CompleteAuthUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val saveUserDataUseCase: SaveUserDataUseCase,
    private val fetchCompanyWarehousesUseCase: FetchCompanyWarehousesUseCase,
    private val schedulersFactory: SchedulersFactory,
    private val context: Context,
    authRepository: AuthRepository,
    securePersistenceStorage: SecurePersistenceStorage,
    private val eventBus: AppEventBus,
    private val appCoroutineScope: AppCoroutineScope
) : BaseViewModel() {

    /**
     * Passed with context to every subscribeSafely call.
     */
    private val tag = "PinInputViewModel"

    override val screenName = "pin_enter"

    private val viewStateLiveData = MutableLiveData<State>()

    /**
     * The initial state is EnterPin with an empty pin string.
     */
    private val viewStateDelegate =
        ViewStateDelegate<State>(viewStateLiveData, State.EnterPin())

    private var viewState: State by viewStateDelegate

    init {
        val token =
            securePersistenceStorage.getString("encrypted_refresh_token")
        // A null or blank token means there is nothing to unlock, so the screen leaves for sign-in
        // and the biometric flag is never read. The flag defaults to false, so state stays
        // EnterPin when it was never saved.
        if (token.isNullOrBlank()) {
            navigateTo(navigationEvents, a_2(R.id.toSignInFragment))
        } else if (authRepository.securePersistenceStorage.preferences.getBoolean("biometric_use", false)) viewState = State.BiometricPrompt
    }

    fun onAuthProceeded() {
        // Publishes on the IO scope, then passes 500L and navigateBack to delay.
        fun onSuccess() {
            appCoroutineScope.launchIO { eventBus.publish("auth_success", Unit) }
            delay(schedulersFactory, 500L, ::navigateBack)
        }

        // Loading is set before the work starts, so the screen shows progress until onSuccess or
        // onError replaces it.
        viewState = State.Loading
        // The decrypted refresh token is passed to refreshTokenUseCase, and that result is passed
        // to saveUserDataUseCase; the warehouse fetch and completeAuthUseCase follow in that
        // order.
        val authCompletable = f_2({ decryptRefreshTokenUseCase() }, 1)
            .j { refreshToken -> saveUserDataUseCase(refreshTokenUseCase(refreshToken)) }
            .d(fetchCompanyWarehousesUseCase::invoke)
            .d(completeAuthUseCase::invoke)
        addDisposable(
            RxHelpers.w(authCompletable, schedulersFactory)
                .subscribeSafely(context, tag, ::onSuccess, ::onError)
        )
    }

    /**
     * A Success result reuses the PIN path through onAuthProceeded; Cancelled falls back to an
     * empty PIN entry.
     */
    fun onBiometricPrompt(fragment: Fragment) {
        fun onSuccess(result: BiometricAuthenticator.AuthResult) {
            when (result) {
                is BiometricAuthenticator.AuthResult.Success -> onAuthProceeded()
                is BiometricAuthenticator.AuthResult.Cancelled -> viewState = State.EnterPin()
            }
        }

        addDisposable(
            biometricAuthenticator.observeResults(fragment)
                .subscribeSafely(context, tag, ::onSuccess, ::onError)
        )
    }

    override fun getScreenName(): String? = screenName

    /**
     * False because this screen is itself part of signing in.
     */
    override fun isAuthRequired(): Boolean = false

    override fun onError(error: RxError) {
        super.onError(error)
        when (error.throwable) {
            is GeneralSecurityException -> {
                viewState = State.Idle
                delay(
                    schedulersFactory,
                    1500L
                ) { viewState = State.EnterPin() }
            }
            is MissingCryptDataException -> {
                viewState = State.Idle
                showMessage(error)
                addDisposable(
                    b_2(cleanUpUseCase::invoke)
                        .k(schedulersFactory.io())
                        .h(schedulersFactory.io())
                        .subscribeSafely(context, tag)
                )
                navigateTo(navigationEvents, a_2(R.id.toSignInFragment))
            }
            else -> {
                viewState = State.Idle
                showMessage(error)
                delay(
                    schedulersFactory,
                    1500L
                ) { viewState = State.EnterPin() }
            }
        }
    }

    sealed class State {
        object Idle : State()
        object Loading : State()
        object BiometricPrompt : State()
        /**
         * Every fallback in this class creates EnterPin with the default empty pin.
         */
        data class EnterPin(val pin: String = "") : State()
    }
}
