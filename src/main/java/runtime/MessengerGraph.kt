package runtime

import app.messenger.di2.MessengerComponent
import app.serialization.MoshiJsonParser
import app.serialization.MoshiWebSocketRequestSerializer
import com.squareup.moshi.Moshi
import dagger.internal.c_2
import inject.Provider
import messenger.rpc.DeserializerHolder
import messenger.rpc.WebSocketMessageParserImpl
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource

/**
 * The chat SDK's graph built from the app's [MessengerComponent] (one per connect, kept in
 * `g1_2.L`): the chat socket on the component's client and socket URL, read and written with Moshi
 * (plus the component's external adapters). The socket is made once per graph.
 */
class MessengerGraph(val dependencies: MessengerComponent) {

    val moshi: Moshi = Moshi.Builder().apply {
        dependencies.moshiConfig.externalAdapters.forEach { add(it) }
    }.build()

    val clockProvider: Provider<MessengerWebSocketDataSource> = c_2.b(
        javax.inject.Provider {
            MessengerWebSocketDataSource(
                okHttpClient = dependencies.httpClient,
                wsUrl = checkNotNull(dependencies.networkConfig.webSocketUrl) { "No chat socket URL" },
                serializer = MoshiWebSocketRequestSerializer(moshi),
                parser = WebSocketMessageParserImpl(MoshiJsonParser(moshi), DeserializerHolder(MoshiJsonParser(moshi))),
            )
        }
    )
}
