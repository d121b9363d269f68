package chatlist

/**
 * An entry grouped under a chat list row ([ChatListItem.dialogs]).
 */
interface ChatEntry
