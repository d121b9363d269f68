package ru.renlero.seller_app.chats.presentation.chat

import io.reactivex.functions.Consumer
import ru.renlero.tracker.sendEvent.EventManagerImpl

/**
 * kind chooses how the value is delivered; a null value is passed on unchanged.
 */
class ActionConsumer(val kind: Int, val callback: (Any?) -> Unit) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Kinds 0 to 2 call the callback directly, any other kind goes through EventManagerImpl
        when (kind) {
            0, 1, 2 -> callback(t)
            else -> EventManagerImpl.invokeCallback(callback, t)
        }
    }
}
