/*
 * Describes a messenger data layer that combines suspending request calls, each answered with a
 * Result2, with observable state and lifecycle calls. Observers read updates, eventFlow, stateFlow
 * and messagesFlow. The last two are exposed as MutableStateFlow, so any holder of the interface
 * can also write to them. The interface fixes no call order between initialize,
 * setInitializeStatus, isReady and clear, which leaves that to implementations.
 */
package messenger.data.api

import app.chat2.ChatBlock
import app.delegates.PropertyDelegate
import app.uikit.util.Result2
import sendmessage.SendMessageModel
import chat.requests.ChatEnterRequest
import chat.requests.InitializeChatRequest
import chat.requests.SetReadMessagesRequest
import chat.requests.StartOrGetChatRequest
import chat.responses.ChatEnterResponse
import chat.responses.ChatLoadResult
import chat.responses.GetChatsResponse
import chat.responses.GetMessagesResponse
import chat.responses.InitializeChatResponse
import chat.responses.SendMessageResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import ru.renlero.android.messenger.framework.data.local.InitializeStatus
import ru.renlero.android.messenger.framework.data.requests.GetChatsRequest
import ru.renlero.android.messenger.framework.data.requests.GetMessagesRequest
import ru.renlero.android.messenger.framework.data.requests.SetStateRequest
import ru.renlero.android.messenger.framework.domain.BlockType

interface MessengerRepository {

    /**
     * Star-projected, so collectors receive elements only as Any? and must cast them.
     */
    val updates: Flow<*>

    val cache: PropertyDelegate
    val eventFlow: StateFlow<*>

    fun initialize()

    suspend fun sendRequest(request: SetReadMessagesRequest): Result2<Any>

    suspend fun setState(request: SetStateRequest): Result2<Any>

    suspend fun uploadFile(model: SendMessageModel, packageName: String): Result2<SendMessageResponse>

    suspend fun getChats(request: GetChatsRequest): Result2<GetChatsResponse>

    suspend fun getMessages(request: GetMessagesRequest): Result2<GetMessagesResponse>

    suspend fun sendMessage(request: StartOrGetChatRequest): Result2<ChatLoadResult>

    suspend fun loadChat(request: ChatEnterRequest): Result2<ChatEnterResponse>

    suspend fun deleteMessage(request: InitializeChatRequest): Result2<InitializeChatResponse>

    val stateFlow: MutableStateFlow<*>

    val messagesFlow: MutableStateFlow<*>

    /**
     * context is typed Any, so what it must hold is decided by the implementation.
     */
    fun getBlock(type: BlockType.Internal, context: Any): ChatBlock

    fun setInitializeStatus(status: InitializeStatus)

    /**
     * Wrapping the answer in Result2 lets a failed check be told apart from a plain false.
     */
    suspend fun isReady(): Result2<Boolean>

    fun clear()
}
