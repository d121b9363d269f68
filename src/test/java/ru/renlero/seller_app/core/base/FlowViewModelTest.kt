/*
 * Exercises FlowViewModel<Int, Int> through small subclasses whose state is an Int starting at 0,
 * so each action's effect shows as a number. Handles overrides handleAction, OnActions overrides
 * onAction and NoHandler overrides neither. An anonymous subclass overrides requiresAuth and
 * markScreenReady to count how often it is made ready. The last test runs ViewEventBus under
 * UnconfinedTestDispatcher, so each emit is delivered before the next line runs.
 */
package ru.renlero.seller_app.core.base

import analytics2.AnalyticsApi
import analytics2.ScreenNameHolder
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.auth.ListenerRegistry
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller_app.core.ViewEventBus

/** The rules the screens' view models rest on: action dispatch, the screen-open gate, the event bus. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FlowViewModelTest {

    private class Handles : FlowViewModel<Int, Int>(0) {
        /**
         * Adds the action, so the 5 asserted below is 2 from onAction plus 3 from handleAction:
         * both routes reach this override.
         */
        override fun handleAction(action: Int) { viewState += action }
    }

    private class OnActions : FlowViewModel<Int, Int>(0) {
        /**
         * Multiplies by ten, so 4 gives 40, showing that onAction ran this override and not a
         * default.
         */
        override fun onAction(action: Int) { viewState = action * 10 }
    }

    /**
     * With no override both calls leave the state at its initial 0, and neither throws.
     */
    private class NoHandler : FlowViewModel<Int, Int>(0)

    @Test
    fun actionsReachTheOverrideUnderEitherName() {
        val handles = Handles()
        handles.onAction(2)
        handles.handleAction(3)
        assertEquals(5, handles.state.value)

        val onActions = OnActions()
        onActions.onAction(4)
        assertEquals(40, onActions.currentState)

        val none = NoHandler()
        none.onAction(1)
        none.handleAction(1)
        assertEquals(0, none.currentState)
    }

    @Test
    fun screenWithoutAuthIsLoggedAndMadeReadyOnce() {
        AnalyticsApi.holder.instance = ScreenNameHolder()
        var ready = 0
        val viewModel = object : FlowViewModel<Int, Int>(0) {
            override val screenName = "orders"
            override fun requiresAuth() = false
            override fun markScreenReady() { super.markScreenReady(); ready++ }
        }
        viewModel.authObservable = ListenerRegistry()
        viewModel.setScreenLifecycleKey("a")
        // A second, different key leaves ready at 1: the screen is made ready once per view model,
        // not once per key.
        viewModel.setScreenLifecycleKey("b")
        assertEquals(1, ready)
        assertEquals("orders", AnalyticsApi.DEFAULT.sessionId)
        // No listeners are left, so a screen without auth registers nothing to run on sign-out.
        assertEquals(0, viewModel.authObservable.listeners.size)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    @Test
    fun eventBusDeliversEachEventOnceAndSkipsWrongTypes() = runTest(UnconfinedTestDispatcher()) {
        val bus = ViewEventBus()
        val got = mutableListOf<Int>()
        // subscribe<Int> keeps only Int payloads under the key count, so the String and the event
        // under other are dropped and got ends as 1, 2.
        backgroundScope.launch { bus.subscribe<Int>("count") { got += it } }
        bus.emit("count", 1)
        bus.emit("count", "not a number")
        bus.emit("count", 2)
        bus.emit("other", 3)
        assertEquals(listOf(1, 2), got)
    }
}
