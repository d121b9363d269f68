package chat

/** A view item that stands as an item of a chat's message list. */
interface ChatItem
