/*
 * Carries one outgoing chat message: its chat id, local id, version (default 1) and content.
 */
package sendmessage

import ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel.MessageContent

data class SendMessageModel(
    val chatId: String,
    val localId: String,
    val version: Long = 1L,
    val messageTypeData: MessageContent
)
