/*
 * Dagger factory whose result type depends on id. The provider is cast to match, so it must supply
 * a TrackerLogger when id is 0 and a Retrofit otherwise; a mismatch fails with ClassCastException
 * inside get. Each get call builds a new object and caches nothing.
 */
package app.data.net

import dagger.internal.Factory
import okhttp3.m_2
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.tracker.network.TrackerApi
import trackeradapter.TrackerLoggerAdapter
import trackerlogger.TrackerLogger

/**
 * Поставщик зависимостей трекера: при [id] 0 — адаптер логгера, иначе — [TrackerApi]
 */
public class TrackerProviderFactory(
    private val module: m_2,
    private val provider: Provider<*>,
    private val id: Int
) : Factory<Any> {

    override fun get(): Any {
        return when (id) {
            0 -> {
                val trackerLogger = provider.get() as TrackerLogger
                TrackerLoggerAdapter(trackerLogger)
            }
            else -> {
                val retrofit = provider.get() as Retrofit
                retrofit.create(TrackerApi::class.java)
            }
        }
    }
}
