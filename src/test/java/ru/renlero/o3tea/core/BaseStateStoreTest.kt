/*
 * Exercises BaseStateStore with a page reducer, an effect handler and a common-effect handler
 * built here. The initial state asks for page 1, and reducing a result into an empty list asks for
 * page 2, so two effects yield four items. Ping is not a Loaded, so it reaches the reducer only
 * through onUnknownMessage. That emits Log, which logHandler records, and Fail, which makes Pages
 * throw; the store reports the throw to onEffectError. Tests read the state from stateFlow after
 * settle has let the Robolectric main looper run.
 */
package ru.renlero.o3tea.core

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.mvi.Dispatcher
import app.mvi.Message
import app.mvi.MessageEffect
import app.mvi.MessageResult
import app.mvi.Reducer
import app.mvi2.CommonEffect
import app.mvi2.Effect
import app.mvi2.EffectHandler
import app.mvi2.FilteredEffectHandler
import app.mvi2.MviProcessor
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The TEA store: reduce, effect dispatch back into reduce, common messages through interceptors, common effects and failures. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class BaseStateStoreTest {

    private data class Load(val page: Int) : Effect
    private object Fail : Effect
    /**
     * Pages answers null for Log; only logHandler, whose filter admits Log alone, acts on it.
     */
    private data class Log(val text: String) : CommonEffect
    /**
     * Ping is a Message but not a Loaded, so the typed reduce never receives it.
     */
    private data class Ping(val text: String) : Message
    private data class Loaded(val items: List<String>)

    private class PageReducer : Reducer<Loaded, List<String>>() {
        override fun reduce(message: Loaded, state: List<String>) =
            Update(state + message.items, if (state.isEmpty()) setOf(Load(2)) else emptySet())

        override fun onUnknownMessage(message: Message, state: List<String>) = when (message) {
            is Ping -> Update(state + message.text, setOf<Effect>(Log(message.text), Fail))
            else -> Update(state, emptySet())
        }
    }

    private class Pages : EffectHandler<Loaded, Effect>() {
        override suspend fun handle(scope: CoroutineScope, effect: Effect): Flow<MessageResult<out Loaded>>? =
            when (effect) {
                // The store launches its initial effects before it subscribes to their messages (which are not
                // kept without a subscriber): a page first passes through the main thread, where the store is made.
                is Load -> flow {
                    withContext(Dispatchers.Main) {}
                    emit(MessageResult(Loaded(listOf("p${effect.page}a", "p${effect.page}b"))))
                }
                // error() throws inside handle before any Flow exists; the test expects the store
                // to pass this to its effect error handler.
                Fail -> error("no network")
                else -> null
            }
    }

    /**
     * Copy-on-write lists, since handlers may append from coroutine threads while the test thread
     * reads.
     */
    private val logged = CopyOnWriteArrayList<String>()
    private val failures = CopyOnWriteArrayList<String>()

    private val logHandler = object : FilteredEffectHandler<CommonEffect>({ it is Log }) {
        override suspend fun handle(scope: CoroutineScope, effect: CommonEffect): Flow<MessageResult<out Any>>? {
            // The filter admits only Log, so the cast holds; returning null means no message goes
            // back to the store.
            logged += (effect as Log).text
            return null
        }
    }

    private val onEffectError = object : MviProcessor<Loaded> {
        override fun invoke(p: Processor<Loaded>, effect: Effect, error: Throwable, context: CoroutineContext) {
            // The recorded string is built from the same Fail instance as the assertion's expected
            // text, so both match whatever Fail's toString gives.
            failures += "$effect: ${error.message}"
        }
    }

    private fun store(interceptors: List<Dispatcher> = emptyList()) = BaseStateStore<List<String>, Loaded, Effect>(
        initialState = { Update(emptyList(), setOf(Load(1))) },
        reducer = PageReducer(),
        messageInterceptors = interceptors,
        messageErrorHandler = MessageEffect { _, _, e, _ -> throw e },
        effectHandler = Pages(),
        commonEffectHandlers = listOf(logHandler),
        effectInterceptors = emptyList(),
        effectErrorHandler = onEffectError,
    )

    /**
     * Up to 1000 rounds of idling the main looper plus a 10 ms sleep, about 10 s in all. It
     * returns early once until holds and returns silently on timeout, leaving the caller's
     * assertions to fail.
     */
    private fun settle(until: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun initialEffectResultsAreReducedInOrderAndReduceMayAskForMore() {
        val store = store()
        // Four items: two from page 1 and two from page 2.
        settle { store.stateFlow.value.size == 4 }
        assertEquals(listOf("p1a", "p1b", "p2a", "p2b"), store.stateFlow.value)
    }

    @Test
    fun commonMessagesPassTheInterceptorsAndCommonEffectsAndFailuresAreHandled() {
        val seen = CopyOnWriteArrayList<Any>()
        // Records every message it sees, but calls next only for messages other than
        // Ping("secret"), so that one never reaches the reducer.
        val dropsSecret = object : Dispatcher {
            override suspend fun dispatch(message: Any, next: Dispatcher.Task) {
                seen += message
                if (message != Ping("secret")) next.run()
            }
        }
        val store = store(listOf(dropsSecret))
        // The initial pages are awaited first, so "hello" is appended after them.
        settle { store.stateFlow.value.size == 4 }

        store.process(Ping("secret"))
        store.process(Ping("hello"))
        // The common effect and the failure run apart from the state update, so the wait covers
        // both lists.
        settle { logged.isNotEmpty() && failures.isNotEmpty() }

        // seen may also hold messages that are not Pings; filtering keeps only the Pings, in the
        // order they were processed.
        assertEquals(listOf<Any>(Ping("secret"), Ping("hello")), seen.filterIsInstance<Ping>())
        // "hello" is appended after the pages; "secret" was dropped before reduce.
        assertEquals(listOf("p1a", "p1b", "p2a", "p2b", "hello"), store.stateFlow.value)
        assertEquals(listOf("hello"), logged)
        assertEquals(listOf("$Fail: no network"), failures)
    }
}
