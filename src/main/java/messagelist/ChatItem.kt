package messagelist

import java.util.Date

/** An entry of the chat's message list: who wrote it and when. */
interface ChatItem {
    val user: Any?
    val createdAt: Date
}
