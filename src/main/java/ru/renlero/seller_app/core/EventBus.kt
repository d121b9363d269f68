/*
 * Passes values between coroutines by string key. emit and subscribe share one MutableSharedFlow
 * per key in eventFlows, which is created on first use and locked only during the lookup.
 */
package ru.renlero.seller_app.core

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import logging.ErrorLogger

abstract class EventBus {

    @JvmField
    val eventFlows = HashMap<String, MutableSharedFlow<Any?>>()

    /**
     * The flow has no replay and no buffer, so emit suspends until every current subscriber takes
     * the value. With no subscribers, the value is dropped.
     */
    suspend fun <T> emit(key: String, value: T) {
        synchronized(eventFlows) { eventFlows.getOrPut(key) { MutableSharedFlow() } }.emit(value)
    }

    suspend fun emitSignal(key: String) {
        emit(key, Unit)
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> subscribe(key: String, action: suspend (T) -> Unit) {
        // collectLatest cancels an unfinished action when a newer value arrives. This call only
        // ends through cancellation.
        synchronized(eventFlows) { eventFlows.getOrPut(key) { MutableSharedFlow() } }.collectLatest {
            try {
                action(it as T)
            } catch (e: ClassCastException) {
                // A value of an unexpected type for this key is logged and skipped
                ErrorLogger.instance.e(this::class.java.simpleName, e)
            }
        }
    }

    suspend fun subscribeSignal(key: String, action: suspend (Unit) -> Unit) {
        subscribe(key, action)
    }
}
