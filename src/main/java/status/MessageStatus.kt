package status

/**
 * Where an item of the chat SDK belongs: a chat-list row, a block with no view of its own, or a
 * message still being sent / already sent.
 */
enum class MessageStatus {
    ChatList,
    NoUi,
    Sending,
    Sent
}
