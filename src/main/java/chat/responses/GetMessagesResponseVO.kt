/*
 * Carries message and non-UI blocks, nullable before/after paging flags and first-page info.
 */
package chat.responses

import app.chat2.ChatBlock

data class GetMessagesResponseVO(
    val messages: List<ChatBlock>,
    val noUiItems: List<ChatBlock>,
    val hasItemsAfter: Boolean?,
    val hasItemsBefore: Boolean?,
    val firstPageInfo: FirstPageInfoVO?,
)
