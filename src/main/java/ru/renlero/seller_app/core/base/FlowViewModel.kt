package ru.renlero.seller_app.core.base

import android.util.Log
import androidx.annotation.CallSuper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics2.AnalyticsApi
import app.auth.AuthSession
import app.auth.ListenerRegistry
import authscreens.PinScreen
import authscreens.SignInScreen
import auth.state.AuthStateHolder
import identity.Identifiable
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.property_delegates.ViewStateFlowDelegate
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import screen.ScreenState
import app.state.StateHolder

/**
 * The lateinit collaborators must be assigned before setScreenLifecycleKey is first called,
 * otherwise reading them throws UninitializedPropertyAccessException.
 */
abstract class FlowViewModel<STATE : Any, ACTION>(initialState: STATE) : ViewModel(),
    StateHolder<STATE>,
    Identifiable {

    final override val uuid = UUID.randomUUID().toString()

    private val impl = MutableStateFlow(initialState)

    private val viewStateDelegate = ViewStateFlowDelegate(impl, initialState, ViewStateFlowDelegate.LogLevel.NONE)

    var viewState: STATE by viewStateDelegate

    override val state: StateFlow<STATE> = impl.asStateFlow()

    /** The same flow as [state], under the name the screens collect. */
    val stateFlow: StateFlow<STATE>
        get() = state

    /** The state now: the same as [viewState]. */
    val currentState: STATE
        get() = viewState

    fun currentState(): STATE = viewState

    fun viewState(): STATE = viewState

    /** The state now, as the type the caller names (the screen's state class). */
    @Suppress("UNCHECKED_CAST")
    @JvmName("viewStateAs")
    fun <S> getViewState(): S = viewState as S

    /** Publishes [state]: the same as assigning [viewState]. */
    @JvmName("updateViewState")
    fun setViewState(state: STATE) {
        viewState = state
    }

    /**
     * Publishes the state [reduce] makes from the current one. Reducers run one at a time, so loads
     * finishing together on IO threads keep each other's changes.
     */
    fun setViewState(reduce: (STATE) -> STATE) {
        synchronized(impl) { viewState = reduce(viewState) }
    }

    /** The name the screen is logged under; a subclass overrides this property or [screenName]. */
    open val screenName: String
        get() = javaClass.simpleName

    open fun screenName(): String = screenName

    /**
     * Has no replay and no buffer: a command emitted while nothing collects actions is lost.
     */
    private val _actions = MutableSharedFlow<NavigationCommand>()
    val actions = _actions.asSharedFlow()

    lateinit var _screenRouter: ScreenRouter

    lateinit var _authStateRepository: AuthStateHolder

    lateinit var _screenAuthenticator: AuthSession

    lateinit var authObservable: ListenerRegistry

    /** Fills the four fields above, as the generated factories' member injection does (the feature components). */
    fun injectBase(session: AuthSession, authState: AuthStateHolder, listeners: ListenerRegistry, router: ScreenRouter) {
        _screenAuthenticator = session
        _authStateRepository = authState
        authObservable = listeners
        _screenRouter = router
    }

    private var authListener: (() -> Unit)? = null
    private var initialized = false
    private var initSkipped = false
    private var screenLifecycleKey: Any? = null

    /**
     * Handles a user action. A subclass overrides this or [onAction]; screens call [onAction],
     * which hands on to this.
     */
    open fun handleAction(action: ACTION) {}

    open fun onAction(action: ACTION) {
        handleAction(action)
    }

    /**
     * initSkipped stops a screen without auth from being marked ready again. Only initialized is
     * reset by the auth listener.
     */
    @CallSuper
    open fun markScreenReady() {
        initialized = true
        initSkipped = true
    }

    /**
     * Вызывается при открытии экрана.
     *
     * Если экрану нужна аутентификация, подписывается на её смену: слушатель сбрасывает initialized,
     * и при следующем открытии проверка аутентификации выполняется заново.
     */
    @CallSuper
    open fun onScreenOpened(screenChanged: Boolean) {
        if (requiresAuth() && authListener == null) {
            // On any auth change, the next open runs the auth check again.
            val listener: () -> Unit = { initialized = false }
            authObservable.listeners.add(listener)
            authListener = listener
        }

        logScreen()
        Log.i("ViewModel name:", AnalyticsApi.DEFAULT.sessionId)

        if (!requiresAuth()) {
            if (!initSkipped) {
                markScreenReady()
            }
        } else if (!initialized) {
            // States other than the three handled leave the screen not ready, so the check repeats
            // on the next open.
            when (_screenAuthenticator.currentAuthState()) {
                AuthState.NEED_SIGN_IN -> {
                    _screenRouter.navigateTo(SignInScreen.destination()) {
                        isReady = true
                        screen = ScreenState(PinScreen).apply { inclusive = true }
                    }

                    // During INITIALIZATION the state moves to UNAUTHORIZED. Otherwise the stored
                    // auth state is cleared.
                    if (_authStateRepository.state.value == AppAuthState.INITIALIZATION) {
                        _authStateRepository.updateState(AppAuthState.UNAUTHORIZED)
                    } else {
                        _authStateRepository.clear()
                    }
                }
                AuthState.NEED_PIN -> {
                    _screenRouter.navigateTo(PinScreen.destination()) { isReady = true }
                    _authStateRepository.updateState(AppAuthState.LOCK_SCREEN)
                }
                AuthState.AUTHENTICATED -> {
                    markScreenReady()
                }
                else -> {}
            }
        }

        // Runs even when the auth check has just redirected to sign-in or PIN.
        if (screenChanged) {
            onScreenShown()
        }
    }

    @CallSuper
    override fun onCleared() {
        authObservable.listeners.remove(authListener)
    }

    protected open fun logScreen() {
        AnalyticsApi.DEFAULT.userId = screenName()
    }

    protected open fun requiresAuth(): Boolean = true

    fun setScreenLifecycleKey(screenLifecycleKey: Any) {
        // The key starts null and the argument is non-null, so the first call always counts as a
        // change.
        val screenChanged = this.screenLifecycleKey != screenLifecycleKey
        this.screenLifecycleKey = screenLifecycleKey
        onScreenOpened(screenChanged)
    }

    /**
     * Вызывается при открытии экрана, если ключ жизненного цикла экрана сменился.
     * */
    protected open fun onScreenShown() {}

    fun navigateBackWithResult(
        result: ItemYandex,
        key: String
    ) {
        // The emission is cancelled if the view model is cleared first.
        viewModelScope.launch {
            _actions.emit(NavigationCommand.BackWithResult(key = key, result = result))
        }
    }

    fun navigateBackWithSignal(
        key: String
    ) {
        viewModelScope.launch {
            _actions.emit(NavigationCommand.BackWithSignal(key = key))
        }
    }

}
