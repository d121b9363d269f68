package runtime

import app.messenger.di2.MessengerComponent
import app.serialization.MoshiJsonParser
import app.serialization.MoshiWebSocketRequestSerializer
import com.squareup.moshi.Moshi
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import messenger.rpc.DeserializerHolder
import messenger.rpc.WebSocketMessageParserImpl
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import events.AlertEventDispatcher
import messenger.data.api.AtomActionDataSourceImpl
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorBottomSheetViewModel
import ru.renlero.android.messenger.framework.data.DataHolder
import ru.renlero.android.messenger.framework.data.remote.mapper.BlocksItemMapper
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListViewDelegate
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelFactory
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListViewModelImpl
import ru.renlero.android.messenger.framework.presentation.messenger.LaunchType
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerViewModel
import ru.renlero.android.messenger.framework.presentation.messenger.MessengerViewModelFactory

/**
 * The chat SDK's graph built from the app's [MessengerComponent] (one per connect, kept in
 * `io.sentry.ViewTextHelpers.messengerGraph`): the chat socket on the component's client and socket URL, read and written with Moshi
 * (plus the component's external adapters), made once per graph; the block store and the mapper of
 * the socket's items; the factories of the messenger's view models (the host, the chat list) and of
 * the chat list's view; the chat's event dispatcher and the view models of its sheets.
 */
class MessengerGraph(val dependencies: MessengerComponent) {

    val moshi: Moshi = Moshi.Builder().apply {
        dependencies.moshiConfig.externalAdapters.forEach { add(it) }
    }.build()

    val clockProvider: Provider<MessengerWebSocketDataSource> = DoubleCheck.provider<MessengerWebSocketDataSource>(
        dagger.internal.Provider {
            MessengerWebSocketDataSource(
                okHttpClient = dependencies.httpClient,
                wsUrl = checkNotNull(dependencies.networkConfig.webSocketUrl) { "No chat socket URL" },
                serializer = MoshiWebSocketRequestSerializer(moshi),
                parser = WebSocketMessageParserImpl(MoshiJsonParser(moshi), DeserializerHolder(MoshiJsonParser(moshi))),
            )
        }
    )

    val blocksItemMapper = BlocksItemMapper(moshi)

    /** The dispatcher the chat's blocks and the sheets they open share. */
    val controller = AlertEventDispatcher()

    private val atomActionDataSource = AtomActionDataSourceImpl(dependencies.httpClient, dependencies.networkConfig.apiUrl, moshi)

    /** Makes the view models of the messenger's sheets (the operator's rating). */
    val viewModelFactoryProvider: Provider<ViewModelProvider.Factory> = DoubleCheck.provider<ViewModelProvider.Factory>(
        dagger.internal.Provider {
            viewModelFactory { initializer { RateOperatorBottomSheetViewModel(atomActionDataSource, controller) } }
        }
    )

    val blockStoreProvider: Provider<DataHolder> = DoubleCheck.provider<DataHolder>(dagger.internal.Provider { DataHolder() })

    val assistedFactoryProvider: Provider<MessengerViewModelFactory.AssistedFactory> = DoubleCheck.provider<MessengerViewModelFactory.AssistedFactory>(
        dagger.internal.Provider {
            object : MessengerViewModelFactory.AssistedFactory {
                override fun create(launchType: LaunchType) = MessengerViewModel(launchType, clockProvider.get())
            }
        }
    )

    val chatListViewModelAssistedFactoryProvider: Provider<ChatListViewModelFactory.AssistedFactory> = DoubleCheck.provider<ChatListViewModelFactory.AssistedFactory>(
        dagger.internal.Provider {
            object : ChatListViewModelFactory.AssistedFactory {
                override fun create() = ChatListViewModelImpl(clockProvider.get(), blocksItemMapper)
            }
        }
    )

    val chatListViewDelegateFactoryProvider: Provider<ChatListViewDelegate.Factory> =
        DoubleCheck.provider<ChatListViewDelegate.Factory>(dagger.internal.Provider { ChatListViewDelegate.Factory() })
}
