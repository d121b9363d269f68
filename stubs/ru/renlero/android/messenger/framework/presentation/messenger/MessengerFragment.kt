// Stand-in for the chat SDK's host fragment `MessengerFragment`, which is not in the sources (nor are the SDK's
// chat screen and the view models of its chat list). It shows what its launch type asks for, from the chat socket
// of the SDK's graph that MessengerConnector keeps in `g1_2.L`: the chat list (a row per chat: title, last message,
// unread count; a tap opens the chat through the app's chat deep link), or one chat (its title and last message,
// the messages sent here, and an input with a send button). Without a graph it shows nothing.
package ru.renlero.android.messenger.framework.presentation.messenger

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.squareup.moshi.Moshi
import io.sentry.g1_2
import java.util.UUID
import kotlinx.coroutines.launch
import result.RpcResult
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.BlockContainerModelDTO
import ru.renlero.android.messenger.framework.data.remote.websocket.MessengerWebSocketDataSource
import ru.renlero.android.messenger.framework.data.remote.websocket.SocketStatus
import ru.renlero.android.messenger.framework.data.requests.GetChatsRequest
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import ru.renlero.android.messenger.framework.data.requests.SendMessageRequest

class MessengerFragment : Fragment() {

    private lateinit var rows: LinearLayout
    private val stateAdapter = Moshi.Builder().build().adapter(Map::class.java)

    @Suppress("DEPRECATION")
    private val launchType: LaunchType
        get() = requireArguments().getParcelable(EXT_LAUNCH_TYPE)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        rows = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(ScrollView(context).apply { addView(rows) }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val type = launchType
        if (type is LaunchType.ChatDetailsScreen) {
            val input = EditText(context).apply { tag = TAG_INPUT }
            val send = ImageButton(context).apply {
                tag = TAG_SEND
                setImageResource(android.R.drawable.ic_menu_send)
                setOnClickListener { send(chatId(type), input) }
            }
            root.addView(LinearLayout(context).apply {
                addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(send)
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val type = launchType
        viewLifecycleOwner.lifecycleScope.launch {
            val socket = socket() ?: return@launch
            val filter = if (type is LaunchType.ChatDetailsScreen) GetChatsRequest.Filter(chatId = chatId(type)) else null
            val chats = socket.getChats(GetChatsRequest(0, 50, false, filter)) as? RpcResult.Success<*> ?: return@launch
            (chats.value as GetChatsResponseDTO).items.orEmpty().forEach { item ->
                val state = (item.parsedModel as BlockContainerModelDTO).blocks.firstOrNull()?.state ?: return@forEach
                val chat = stateAdapter.fromJson(state).orEmpty()
                val unread = (chat["unreadCount"] as? Number)?.toInt() ?: 0
                row("${chat["title"]}\n${chat["preview"]}" + if (unread > 0) " ($unread)" else "").apply {
                    tag = item.id
                    if (type !is LaunchType.ChatDetailsScreen) {
                        setOnClickListener { findNavController().navigate(Uri.parse("$CHAT_DEEPLINK?id=${item.id}")) }
                    }
                }
            }
        }
    }

    private fun send(chatId: String?, input: EditText) {
        val text = input.text.toString()
        if (chatId == null || text.isBlank()) return
        viewLifecycleOwner.lifecycleScope.launch {
            val socket = socket() ?: return@launch
            val content = SendMessageRequest.TextState.Text(listOf(MessageTextDTO.MessageTextType.TextType(text)))
            val request = SendMessageRequest(chatId, listOf(SendMessageRequest.Blocks("text", 0, content)), UUID.randomUUID().toString(), null)
            if (socket.sendMessage(request) is RpcResult.Success<*>) {
                input.setText("")
                row(text)
            }
        }
    }

    private fun row(text: String): TextView = TextView(requireContext()).apply {
        this.text = text
        setPadding(32, 24, 32, 24)
        rows.addView(this)
    }

    /** The chat's id: the launch type's, else the `id` of its deep link. */
    private fun chatId(type: LaunchType.ChatDetailsScreen): String? = type.chatId ?: type.deeplink.getQueryParameter("id")

    /** The SDK graph's socket, connected. */
    private suspend fun socket(): MessengerWebSocketDataSource? {
        val socket = g1_2.L?.clockProvider?.get() ?: return null
        if (socket.socketStatus.value != SocketStatus.Connected && socket.connect() != SocketStatus.Connected) return null
        return socket
    }

    companion object {
        const val EXT_LAUNCH_TYPE = "EXT_LAUNCH_TYPE"
        const val TAG_INPUT = "messenger_input"
        const val TAG_SEND = "messenger_send"
        private const val CHAT_DEEPLINK = "app://messenger/"
    }
}
