/*
 * Builds the messenger component from an HTTP client that is passed in directly and a config
 * object whose fields map to the interface properties under other names. For example,
 * networkConfig comes from listenerRegistry.
 */
package app.messenger.di2

import okhttp3.OkHttpClient
import ru.renlero.seller.messenger.MessengerConfigImpl

class MessengerComponentImpl(
    override val httpClient: OkHttpClient,
    config: MessengerConfigImpl,
) : MessengerComponent {

    /**
     * Each value is read from config once, during construction; later reads of these properties do
     * not consult config again.
     */
    override val modules = config.blocks
    override val context = config.appContext
    override val networkConfig = config.listenerRegistry
    override val moshiConfig = config.converter
    override val cacheClearListener = config.unreadListener
    override val storage = config.sessionProvider
    override val repository = config.externalActionHandler
    override val blockCustomSettings = config.cacheStore
    override val navigator = config.store

    override fun clearCaches() {
    }
}
