/*
 * Carries a page of chat-list blocks, non-UI blocks, blocks keyed by integer, a paging flag and
 * optional first-page data.
 */
package chat.responses

import app.chat2.ChatBlock

data class GetChatsResponseVO(
    val chatListBlocks: List<ChatBlock>,
    val noUiItems: List<ChatBlock>,
    val hasItemsAfter: Boolean?,
    val absoluteItems: Map<Int, ChatBlock>,
    /**
     * Первый непрочитанный чат на сервере.
     */
    val lastUnreadChatId: String?,
    val firstPageInfo: ChatListFirstPageInfoVO?,
) {

    /**
     * Either first-page block may be null.
     */
    data class ChatListFirstPageInfoVO(
        val chatGroups: ChatBlock?,
        val header: ChatBlock?,
    )

}
