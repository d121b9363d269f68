/*
 * Exercises BaseViewModel through the subclass Screen, whose init assigns a Session, a States
 * holder, a ListenerRegistry and a ScreenRouterImpl to its collaborator fields. The first test
 * collects the router's navigation commands in the background and opens the screen under each auth
 * state, counting completed inits. The second drives emitErrorEvent, handleError and
 * handleUnauthorized, then reads eventLiveData and the logout count. Session's authState is a var,
 * so a test can change it between calls.
 */
package ru.renlero.seller_app.core.base

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.core.time.UiText
import auth.state.AuthStateHolder
import authscreens.PinInputScreen
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.RxError
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AppAuthState
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState

/** The rules the older screens' view models rest on: the auth gate on screen open, error events, logout on auth errors. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class BaseViewModelTest {

    /**
     * logouts counts calls so a test can tell whether handleUnauthorized ended the session; the
     * other members do nothing.
     */
    private class Session(var authState: AuthState) : AuthSession {
        var logouts = 0
        override fun logout() { logouts++ }
        override fun navigateToTheFirstScreen() = Unit
        override fun currentAuthState() = authState
        override fun initAppAuthState() = Unit
    }

    private class States : AuthStateHolder {
        /**
         * Starts at INITIALIZATION, so the LOCK_SCREEN asserted later can only have been set by
         * the view model.
         */
        override val state = MutableStateFlow(AppAuthState.INITIALIZATION)
        override fun updateState(authState: AppAuthState) { state.value = authState }
        override fun clear() = Unit
        override fun refresh() = Unit
        override fun logout() = Unit
    }

    /**
     * The fields are assigned in init, so they are in place before any test calls the instance.
     */
    private class Screen(session: Session, val states: States, val registry: ListenerRegistry, val router: ScreenRouterImpl) : BaseViewModel() {
        override val screenName = "orders"
        var inits = 0
        init {
            _screenAuthenticator = session
            _authStateRepository = states
            authObservable = registry
            _screenRouter = router
        }
        /**
         * super runs first, so inits counts only the completions in which the base class's step
         * ran.
         */
        override fun completeScreenInit() { super.completeScreenInit(); inits++ }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun screenOpensOnlyWhenAuthenticated() = runTest(UnconfinedTestDispatcher()) {
        // A fresh ScreenNameHolder is installed before the screen opens; the screen name is
        // asserted later through AnalyticsApi.DEFAULT.
        AnalyticsApi.holder.instance = ScreenNameHolder()
        val session = Session(AuthState.NEED_PIN)
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        // Under UnconfinedTestDispatcher the collector starts at once and receives each command as
        // the router emits it; backgroundScope cancels it when the test ends.
        backgroundScope.launch { router.commandFlow.collect { commands += it } }
        val screen = Screen(session, States(), ListenerRegistry(), router)

        screen.onScreenOpened(1)
        assertEquals(0, screen.inits)
        assertEquals(AppAuthState.LOCK_SCREEN, screen.states.state.value)
        // single() fails if any other command was sent, so under NEED_PIN the screen navigates
        // exactly once.
        val toLock = commands.single() as NavigationCommand.ToScreen
        assertEquals(PinInputScreen, toLock.screenBundle.screen)

        session.authState = AuthState.AUTHENTICATED
        screen.onScreenOpened(2)
        // A second authenticated open leaves inits at 1: once passed, the gate is not run again.
        screen.onScreenOpened(3)
        assertEquals(1, screen.inits)
        assertEquals("orders", AnalyticsApi.DEFAULT.sessionId)

        // A sign-out runs the registry's listeners: the next open checks the auth state again.
        screen.registry.listeners.forEach { it() }
        // inits moving to 2 shows that the screen had registered a listener that resets its gate.
        screen.onScreenOpened(4)
        assertEquals(2, screen.inits)
    }

    @Test
    fun errorsBecomeEventsAndAuthErrorsLogOut() {
        val session = Session(AuthState.AUTHENTICATED)
        val screen = Screen(session, States(), ListenerRegistry(), ScreenRouterImpl())

        // An empty text with no cause posts nothing.
        screen.emitErrorEvent(UiText.EMPTY, null)
        assertNull(screen.eventLiveData.value)
        screen.emitErrorEvent(UiText.PlainText("offline"), NetworkException("offline", null))
        // A NetworkException gives an event flagged true, while the RxError passed through
        // handleError gives false.
        assertTrue((screen.eventLiveData.value as FlaggedEvent).flag)
        screen.handleError(RxError("failed", IllegalStateException()))
        assertEquals(false, (screen.eventLiveData.value as FlaggedEvent).flag)

        // Only a ServerException.Unauthorized cause logs out; an RxError wrapping any other
        // exception leaves the count at 0.
        screen.handleUnauthorized(RxError("failed", IllegalStateException()))
        assertEquals(0, session.logouts)
        screen.handleUnauthorized(RxError("expired", ServerException.Unauthorized(serverCode = "401", message = "expired", requestUrl = "/api", traceId = "t")))
        assertEquals(1, session.logouts)
    }
}
