/*
 * Gives OkHttp an EventListener for each call by delegating create to a single
 * TracingEventListenerFactory, which is built from the context when this factory is constructed.
 */
package app.network.converter

import android.content.Context
import okhttp3.Call
import okhttp3.EventListener
import ru.renlero.tracker.performance.TracingEventListenerFactory

class OkHttpEventListenerFactory(
    context: Context,
) : EventListener.Factory {
    private val tracingEventListenerFactory = TracingEventListenerFactory(context)

    override fun create(call: Call): okhttp3.EventListener {
        return tracingEventListenerFactory.create(call)
    }
}
