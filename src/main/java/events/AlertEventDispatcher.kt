package events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The blocks' way to their screen's view model: every event a block dispatches (an action, a block's
 * new state) reaches [events], in the order sent.
 */
open class AlertEventDispatcher {

    private val sent = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    val events: SharedFlow<Any> = sent

    fun dispatch(event: Any) {
        sent.tryEmit(event)
    }

    /** The last rating result sent to the rate-operator blocks (null once cleared). */
    val rateResult = MutableStateFlow<Any?>(null)

    fun sendRateResult(rateResult: Any?) {
        this.rateResult.value = rateResult
    }
}
