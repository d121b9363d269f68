/*
 * Gates each screen behind an authentication check and carries its navigation, error and disposal
 * plumbing. onScreenOpened records the lifecycle key and re-registers one listener on the auth
 * registry that resets authHandled. It then logs the screen and either finishes initialization or
 * uses the session's auth state to route to onboarding or the lock screen, updating the app auth
 * state holder. completeScreenInit sets the flags that let later opens skip this work. Errors
 * become FlaggedEvent values on eventLiveData, onCleared removes the listener and disposes all
 * subscriptions, and the lateinit collaborators must be assigned before onScreenOpened or
 * onCleared runs.
 */
package ru.renlero.seller_app.core.base

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import analytics2.AnalyticsApi
import app.auth.AuthSession
import app.auth.ListenerRegistry
import authroutes.LockScreen
import authroutes.OnBoard
import auth.state.AuthStateHolder
import io.reactivex.disposables.CompositeDisposable
import navoptions.PopUpToOptions
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.MissingCryptDataException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.RxError
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import app.core.time.UiText

abstract class BaseViewModel : ViewModel() {

    val navigationEvents = MutableLiveData<NavigationEvent>()
    val eventLiveData = MutableLiveData<Event<UiText>>()
    val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Extra subscription groups owned by the subclass; each one is disposed in onCleared, and the
     * set holds each instance only once.
     */
    val disposables = LinkedHashSet<CompositeDisposable>()

    lateinit var _screenAuthenticator: AuthSession
    lateinit var _authStateRepository: AuthStateHolder

    /**
     * Set true by completeScreenInit and reset to false by the auth listener, so the next
     * onScreenOpened repeats the auth check after an auth change.
     */
    var authHandled = false
    /**
     * Only read for screens without authentication, where it keeps completeScreenInit from running
     * again on every reopen.
     */
    var screenShown = false
    var screenLifecycleKey: Any? = null
    lateinit var authObservable: ListenerRegistry
    var authObserver: (() -> Unit)? = null
    lateinit var _screenRouter: ScreenRouter

    abstract val screenName: String

    fun onScreenOpened(screenLifecycleKey: Any) {
        val previousKey = this.screenLifecycleKey
        this.screenLifecycleKey = screenLifecycleKey
        // The result of this comparison is not used
        previousKey == screenLifecycleKey
        if (needsAuthentication()) {
            // Dropping the old observer before adding a new one keeps at most one listener from
            // this view model in the registry across repeated opens.
            authObserver?.let { authObservable.listeners.remove(it) }
            val observer: () -> Unit = { authHandled = false }
            authObservable.listeners.add(observer)
            authObserver = observer
        }
        logScreenName()
        if (!needsAuthentication()) {
            if (!screenShown) {
                completeScreenInit()
            }
        } else if (!authHandled) {
            when (_screenAuthenticator.currentAuthState()) {
                AuthState.NEED_SIGN_IN -> {
                    _screenRouter.navigateTo(OnBoard.direction()) {
                        singleTop = true
                        popUpTo = PopUpToOptions(LockScreen).apply { inclusive = true }
                    }
                    // During app initialization the state moves to UNAUTHORIZED; from any other
                    // state the holder is cleared instead.
                    if (_authStateRepository.state.value == AppAuthState.INITIALIZATION) {
                        _authStateRepository.updateState(AppAuthState.UNAUTHORIZED)
                    } else {
                        _authStateRepository.clear()
                    }
                }

                AuthState.NEED_PIN -> {
                    _screenRouter.navigateTo(LockScreen.direction()) {
                        singleTop = true
                    }
                    _authStateRepository.updateState(AppAuthState.LOCK_SCREEN)
                }

                AuthState.AUTHENTICATED -> completeScreenInit()

                else -> Unit
            }
        }
    }

    /** False for [PinCreateViewModel]; such screens skip the authentication check. */
    open fun needsAuthentication(): Boolean = this !is PinCreateViewModel

    /** Triggers re-authentication if the [error] indicates an auth issue. */
    fun handleUnauthorized(error: RxError) {
        // Only these two throwable types call logout(). Every other error is ignored here.
        if (error.throwable is ServerException.Unauthorized || error.throwable is MissingCryptDataException) {
            _screenAuthenticator.logout()
        }
    }

    /** Passes the screen name to analytics and logs it. Override to customize. */
    open fun logScreenName() {
        AnalyticsApi.DEFAULT.userId = screenName
        Log.i("ViewModel name:", AnalyticsApi.DEFAULT.sessionId)
    }

    /** Hook for subclasses; does nothing by default. */
    open fun onScreenClosed() {}

    /** Called once the screen may be shown: after authentication or when none is needed. */
    open fun completeScreenInit() {
        authHandled = true
        screenShown = true
    }

    fun handleError(error: RxError) {
        emitErrorEvent(UiText.PlainText(error.message), error.throwable)
    }

    fun emitErrorEvent(uiText: UiText, cause: Throwable?) {
        // Empty text emits nothing, so callers can pass UiText.EMPTY to suppress the message.
        if (uiText == UiText.EMPTY) return

        // The flag is true only for a NetworkException cause; a null cause gives false. setValue
        // must be called on the main thread.
        eventLiveData.setValue(FlaggedEvent(uiText, cause is NetworkException))
    }

    /**
     * Final so subclasses cannot skip this cleanup; it reads authObservable, so that field must
     * have been assigned even for screens that never registered an observer.
     */
    public final override fun onCleared() {
        authObservable.listeners.remove(authObserver)
        compositeDisposable.dispose()
        disposables.forEach { it.dispose() }
    }
}
