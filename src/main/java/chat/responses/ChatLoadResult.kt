/*
 * Closed outcome of loading a chat: either an existing chat with its id, base info and tracking,
 * or an error.
 */
package chat.responses

import app.chat2.ChatBlock
import ru.renlero.android.messenger.blocks.chat.common.ChatItem
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

sealed class ChatLoadResult {

    data class ChatExist(
        val chatId: String,
        val chatBaseInfo: ChatItem,
        val trackingInfo: Map<String, MessengerTrackingInfo>?,
    ) : ChatLoadResult()

    /**
     * The error block may be null.
     */
    data class Error(
        val errorBlock: ChatBlock?
    ) : ChatLoadResult()

}
