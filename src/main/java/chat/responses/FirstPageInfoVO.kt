package chat.responses

import app.chat2.ChatBlock

/**
 * @property header показывается в шапке
 * @property footer показывается над полем ввода
 * @property pinned показвается в плашке с закрепеом
 * @property unreadCount количество непрочитанных
 */
data class FirstPageInfoVO(
    val header: ChatBlock?,
    val footer: ChatBlock?,
    val pinned: List<ChatBlock>,
    val unreadCount: Int,
    val emptyState: ChatBlock?,
    val snackbar: ChatBlock?,
)
