/*
 * Maps the account repository's flags to an app auth state, routes screens to match, and runs
 * logout as a background sequence. Construction launches two IO-scope coroutines. One resets the
 * logout flag on the "sign_in_success" signal. The other runs each time the flag turns true: it
 * notifies the listeners, signs out, navigates home and clears the held state.
 * navigateToTheFirstScreen reads the state that initAppAuthState writes, and does nothing while
 * that state is INITIALIZATION.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation

import analytics.Analytics
import app.auth.AuthSession
import app.auth.ListenerRegistry
import auth.state.AccountRepository
import auth.state.AuthStateHolder
import auth.usecase.SignOutUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import navigation.PopUpTo
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdLogoutUseCase
import screens.AuthScreens
import screens.MainScreens

class ScreenAuthenticatorImpl(
    private val userRepository: AccountRepository,
    private val mainEventBus: ViewEventBus,
    private val authObservable: ListenerRegistry,
    private val signOutUseCase: SignOutUseCase,
    private val screenRouter: ScreenRouter,
    private val ozonIdLogoutUseCase: OzonIdLogoutUseCase,
    private val authStateRepository: AuthStateHolder,
) : AuthSession {

    /**
     * The init collectors and logout all run here, so sign-out and navigation happen off the
     * caller's thread.
     */
    private val scope = CoroutineScope(context = Dispatchers.IO)

    // выход выполняется, когда флаг становится true; успешный вход сбрасывает его
    private val logoutInProgress = MutableStateFlow(false)

    init {
        scope.launch {
            mainEventBus.subscribeSignal("sign_in_success") {
                logoutInProgress.value = false
            }
        }
        // StateFlow emits only on change, so a repeated logout while the flag is still true starts
        // no second sign-out until sign-in resets it.
        scope.launch {
            logoutInProgress
                .filter { it }
                .collect {
                    // Listeners are invoked before sign-out, and the held state is cleared only
                    // after navigation.
                    authObservable.listeners.forEach { listener ->
                        listener.invoke()
                    }
                    signOutUseCase()
                    screenRouter.navigateTo(MainScreens.home()) {
                        singleTop = true
                        popUpTo = PopUpTo(AuthScreens).apply { inclusive = true }
                    }
                    authStateRepository.clear()
                }
        }
    }

    override fun logout() {
        scope.launch {
            logoutInProgress.value = true
        }
    }

    override fun navigateToTheFirstScreen() {
        // Only UNAUTHORIZED and LOCK_SCREEN navigate; INITIALIZATION and READY keep the current
        // screen.
        when (authStateRepository.state.value) {
            AppAuthState.INITIALIZATION -> {}

            AppAuthState.UNAUTHORIZED -> {
                screenRouter.navigateTo(MainScreens.home()) {
                    singleTop = true
                    popUpTo = PopUpTo(AuthScreens).apply { inclusive = true }
                }
            }

            AppAuthState.LOCK_SCREEN -> {
                screenRouter.navigateTo(AuthScreens.signIn()) {
                    singleTop = true
                }
            }

            AppAuthState.READY -> {}
        }
    }


    /**
     * Checks run in order: a disabled account always needs sign-in, and otherwise the token
     * decides. For example, an enabled, unauthorized account with a token gives NEED_PIN, and else
     * is reached only when isAuthorized is true.
     */
    override fun currentAuthState(): AuthState {
        return when {
            userRepository.isEnabled().not() -> AuthState.NEED_SIGN_IN
            userRepository.isAuthorized().not() && userRepository.getToken() == null -> {
                // This query has a side effect: the null-token case also runs the logout use case.
                ozonIdLogoutUseCase.execute()
                AuthState.NEED_SIGN_IN
            }

            userRepository.isAuthorized().not() && userRepository.getToken() != null -> AuthState.NEED_PIN
            else -> AuthState.AUTHENTICATED
        }
    }

    /**
     * Uses the same branch order as currentAuthState, mapping to UNAUTHORIZED, LOCK_SCREEN and
     * READY, but makes no logout call.
     */
    override fun initAppAuthState() {
        when {
            userRepository.isEnabled().not() -> {
                authStateRepository.updateState(AppAuthState.UNAUTHORIZED)
            }
            userRepository.isAuthorized().not() && userRepository.getToken() == null -> authStateRepository.updateState(AppAuthState.UNAUTHORIZED)
            userRepository.isAuthorized().not() && userRepository.getToken() != null -> authStateRepository.updateState(AppAuthState.LOCK_SCREEN)
            else -> {
                authStateRepository.updateState(AppAuthState.READY)
            }
        }

        // Every branch above requests a non-INITIALIZATION state, so this message is logged only
        // if the holder still reports INITIALIZATION afterwards.
        if (authStateRepository.state.value == AppAuthState.INITIALIZATION){
            val additionalMessage = "Вспомогательные данные: isUserSignedIn = ${userRepository.isEnabled()}," +
                "isPinEntered = ${userRepository.isAuthorized()}," +
                "isUserSignedIn = ${userRepository.getToken()}"

            Analytics.instance.logMessage("После initAppAuthState приложение не было инициализировано. $additionalMessage", "ScreenAuthenticator")
        }
    }
}
