/*
 * Describes the set of dependencies the messenger is built from, such as endpoints, a Context,
 * adapter settings, blocks, storage, a repository, a navigator and an HTTP client, plus a hook
 * that runs when caches are cleared.
 */
package app.messenger.di2

import android.content.Context
import blocks.binding.Block
import blocks.binding.BlockFlags
import okhttp3.OkHttpClient
import repositories.MessengerRepository
import storage.MessengerStorage

interface MessengerComponent {

    data class NetworkConfig(
        val apiUrl: String,
        val webSocketUrl: String?,
        val namespace: String = "SC_CHAT",
    )

    data class MoshiConfig(val externalAdapters: List<Any>)

    data class BlockCustomSettings(val backButtonOnChatListHeaderEnabled: Boolean = false)

    val networkConfig: NetworkConfig
    val context: Context
    val moshiConfig: MoshiConfig
    val modules: Set<Block>
    val cacheClearListener: CacheClearListener
    val storage: MessengerStorage
    val blockCustomSettings: BlockCustomSettings
    val repository: MessengerRepository
    val navigator: BlockFlags

    val httpClient: OkHttpClient

    fun clearCaches()

    /**
     * As a fun interface, it lets a caller pass a lambda as the listener.
     */
    fun interface CacheClearListener {
        fun onCleared()
    }
}
