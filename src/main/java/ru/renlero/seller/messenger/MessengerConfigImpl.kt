package ru.renlero.seller.messenger

import android.content.Context
import app.messenger.di2.MessengerComponent
import blocks.binding.Block
import blocks.binding.BlockFlags
import okhttp3.OkHttpClient
import repositories.MessengerRepository
import storage.MessengerStorage

/**
 * What the seller app hands the chat SDK when [MessengerConnector] builds its graph: the app context
 * and HTTP client, the storage callbacks, the external action handler, the block settings, the
 * network config and the app's messenger bus. The app registers no block modules, external Moshi
 * adapters or block flags of its own, and keeps no cache of the SDK's.
 */
class MessengerConfigImpl(
    val appContext: Context,
    val okHttpClient: OkHttpClient,
    val sessionProvider: MessengerStorage,
    val externalActionHandler: MessengerRepository,
    val cacheStore: MessengerComponent.BlockCustomSettings,
    val listenerRegistry: MessengerComponent.NetworkConfig,
    val eventBus: MessengerEventBus,
) {
    val blocks: Set<Block> = emptySet()

    val converter = MessengerComponent.MoshiConfig(externalAdapters = emptyList())

    val unreadListener = MessengerComponent.CacheClearListener { }

    val store = BlockFlags(emptyMap())
}
