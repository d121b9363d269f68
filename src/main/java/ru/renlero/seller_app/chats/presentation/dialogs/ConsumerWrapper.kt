/*
 * Adapts a Kotlin function to an RxJava Consumer: kinds 0, 1 and 2 call the function directly, and
 * any other kind hands it and the value to EventManagerImpl.invokeHandler.
 */
package ru.renlero.seller_app.chats.presentation.dialogs

import io.reactivex.functions.Consumer
import ru.renlero.seller_app.core.App
import ru.renlero.tracker.sendEvent.EventManagerImpl

class ConsumerWrapper<T>(private val kind: Int, private val function: (T) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        when (kind) {
            0 -> function(t)
            1 -> {
                val i = App.unusedFlag
                function(t)
            }
            2 -> function(t)
            else -> EventManagerImpl.invokeHandler(function, t)
        }
    }
}
