/*
 * Runs a one-way state loop: messages queued through a shared flow are reduced one at a time on
 * the main dispatcher into a new state and a list of effects. Those effects run in IO coroutines,
 * and the messages they produce are queued back into the same flow. Before the reducer sees a
 * message, it may pass through a chain of Dispatcher interceptors, and CommonMessage values take
 * the reducer's onUnknownMessage path. Common effects go to the first FilteredEffectHandler that
 * accepts them, and other effects go to the single typed handler. State is exposed read-only
 * through stateFlow.
 */
package ru.renlero.o3tea.core

import app.mvi.ActionTask
import app.mvi.CommonMessage
import app.mvi.Dispatcher
import app.mvi.DispatchTask
import app.mvi.MessageEffect
import app.mvi.Reducer
import app.mvi2.Action
import app.mvi2.CallbackAction
import app.mvi2.Effect
import app.mvi2.EffectAction
import app.mvi2.EffectHandler
import app.mvi2.EffectInterceptor
import app.mvi2.FilteredEffectHandler
import app.mvi2.MviProcessor
import app.mvi2.CommonEffect
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * The initialState lambda is called once, in init, and the Update it returns seeds the state and
 * has its effects launched like any later update.
 */
class BaseStateStore<TState : Any, TMessage : Any, TEffect : Effect>(
    initialState: () -> Update<TState>,
    private val reducer: Reducer<TMessage, TState>,
    private val messageInterceptors: List<Dispatcher>,
    private val messageErrorHandler: MessageEffect<TMessage>,
    private val effectHandler: EffectHandler<TMessage, TEffect>,
    private val commonEffectHandlers: List<FilteredEffectHandler<CommonEffect>>,
    private val effectInterceptors: List<EffectInterceptor>,
    private val effectErrorHandler: MviProcessor<TMessage>
) : Processor<TMessage>, CoroutineScope {

    private val effectContext: CoroutineContext = Dispatchers.IO

    /**
     * SupervisorJob keeps one failing child, such as an effect coroutine, from cancelling the
     * message collector or its siblings.
     */
    private val scopeContext: CoroutineContext = Dispatchers.Main.immediate + SupervisorJob()

    /**
     * With an unbounded extra buffer, tryEmit never suspends and never returns false; replay 0
     * means a value emitted while no collector is subscribed is not kept.
     */
    private val messageFlow = MutableSharedFlow<Any>(
        replay = 0,
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private val state: MutableStateFlow<TState>
    val stateFlow: StateFlow<TState>

    init {
        // State must be assigned before processUpdate, which writes state.value; the properties
        // above are already initialized, so launch can use scopeContext.
        val  initialState = initialState()
        state = MutableStateFlow(initialState.state)
        stateFlow = state.asStateFlow()
        processUpdate(initialState)
        launch {
            messageFlow.collect { message ->
                try {
                    handleMessage(message)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (throwable: Throwable) {
                    messageErrorHandler.onError(this@BaseStateStore, message, throwable, coroutineContext)
                }
            }
        }
    }

    private suspend fun handleMessage(message: Any) {
        if (message is CommonMessage) {
            if (messageInterceptors.isEmpty()) {
                processUpdate(reducer.onUnknownMessage(message, state.value))
            } else {
                // With interceptors [A, B], A receives the message plus a task that runs B, and
                // B's next task is the ActionTask that calls the reducer.
                messageInterceptors.first().dispatch(
                    message,
                    commonMessageHandlerChain(
                        message = message,
                        interceptors = messageInterceptors,
                        index = 1
                    )
                )
            }

        } else {
            // Because of erasure this cast is unchecked, so a value of another type is not
            // rejected at this point.
            message as TMessage
            if (messageInterceptors.isEmpty()) {
                processUpdate(reducer.reduce(message, state.value))
            } else {
                messageInterceptors.first().dispatch(
                    message,
                    messageHandlerChain(
                        index = 1,
                        message = message,
                        interceptors = messageInterceptors
                    )
                )
            }
        }
    }

    override fun process(message: CommonMessage) {
        messageFlow.tryEmit(message)
    }

    private fun commonMessageHandlerChain(
        message: CommonMessage,
        interceptors: List<Dispatcher>,
        index: Int
    ): Dispatcher.Task {
        // The chain is built recursively from the tail: past the last interceptor, getOrNull
        // yields null and the terminal task applies onUnknownMessage to the state current when it
        // runs.
        val interceptor = interceptors.getOrNull(index)
        return if (interceptor == null) {
            ActionTask {
                processUpdate(reducer.onUnknownMessage(message, state.value))
            }
        } else {
            DispatchTask(
                interceptor = interceptor,
                next = commonMessageHandlerChain(
                    message = message,
                    interceptors = interceptors,
                    index = index + 1
                ),
                command = message
            )
        }
    }

    /**
     * Builds the same nested structure as the message chains, ending in a CallbackAction that
     * calls processEffect.
     */
    private fun effectInterceptorChain(
        effect: Effect,
        interceptors: List<EffectInterceptor>,
        index: Int
    ): Action.ActionScope {
        val interceptor = interceptors.getOrNull(index)
        return if (interceptor == null) {
            CallbackAction(callback = { processEffect(effect) })

        } else {
            EffectAction(
                action = interceptor,
                nextScope = effectInterceptorChain(
                    effect = effect,
                    interceptors = interceptors,
                    index = index + 1
                ),
                effect = effect
            )
        }
    }

    private fun messageHandlerChain(index: Int, message: Any, interceptors: List<Dispatcher>
    ): Dispatcher.Task = interceptors.getOrNull(index)?.let {
        DispatchTask(
            interceptor = it,
            next = messageHandlerChain(index + 1, message, interceptors),
            command = message
        )
    } ?: ActionTask {
        processUpdate(reducer.reduce(message = message as TMessage, state = state.value))
    }

    private fun processEffect(effect: Effect) {
        @Suppress("UNCHECKED_CAST")
        if (effect is CommonEffect) {
            // Handlers whose canProcess is null are skipped, and the first match in list order
            // wins; if none matches, error throws in the calling coroutine, outside the handler
            // coroutine's exception handler.
            val handler = commonEffectHandlers.find { it.canProcess?.invoke(effect) == true }
                ?: error("EffectHandler для $effect не был найден")
            // Here launch resolves to the store itself, so each effect gets its own coroutine
            // under the SupervisorJob and effects run concurrently; the exception handler passes
            // the store, the effect and the failure to effectErrorHandler.
            launch (
                context = effectContext  +
                        CoroutineExceptionHandler { coroutineContext, throwable ->
                            effectErrorHandler.onError(this, effect, throwable, coroutineContext)
                        }
            ) {
                with(handler.handle(scope = this, effect = effect)) {
                    // A null flow from handle means the effect produces no messages.
                    this?.collect {
                        // If a result's message is not a CommonMessage, this cast throws, and the
                        // failure reaches effectErrorHandler.
                        messageFlow.tryEmit(it.message as CommonMessage)
                    }
                }
            }

        } else {
            launch (
                context = effectContext  +
                        CoroutineExceptionHandler { coroutineContext, throwable ->
                            effectErrorHandler.onError(this, effect, throwable, coroutineContext)
                        }
            ) {
                effectHandler.handle(scope = this, effect = effect as TEffect)?.collect {
                    handleResult(it.message)
                }
            }
        }
    }

    /**
     * Every result is queued on messageFlow instead of being reduced here, so reduction stays on
     * the collector coroutine, one message at a time.
     */
    private fun handleResult(message: Any) {
        @Suppress("UNCHECKED_CAST")
        if (message is CommonMessage) {
            messageFlow.tryEmit(message)
        } else {
            messageFlow.tryEmit(message)
        }
    }

    private fun processUpdate(update: Update<TState>) {
        // State is published before any effect starts, and an update with no effects stops here
        // without launching a coroutine.
        state.value = update.state
        if (update.effects.isEmpty()) {
            return
        }
        launch (context = effectContext) {
            // Effects start in list order, but each processEffect launches a separate coroutine,
            // so none waits for another.
            update.effects.forEach { effect ->
                if (effectInterceptors.isNotEmpty()) {
                    val interceptor = effectInterceptors.first()
                    effectInterceptorChain(
                        effect = effect,
                        interceptors = effectInterceptors,
                        index = 1
                    )
                    interceptor.run()
                }
                processEffect(effect)
            }
        }
    }

    /**
     * Launches without an explicit context run on Main.immediate; those given effectContext switch
     * the dispatcher to IO but keep the SupervisorJob as parent.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext
}
