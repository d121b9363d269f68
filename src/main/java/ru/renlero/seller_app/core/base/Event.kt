package ru.renlero.seller_app.core.base

abstract class Event<out T>(private val content: T) {

    /**
     * Only getContentIfNotHandled changes this, and only from false to true.
     */
    var handled: Boolean = false
        private set

    /**
     * Returns the content on the first call and null on every later call.
     */
    fun getContentIfNotHandled(): T? {
        val value = if (!handled) content else null
        // Only a non-null content marks the event as handled
        if (value != null) {
            handled = true
        }
        return value
    }
}
