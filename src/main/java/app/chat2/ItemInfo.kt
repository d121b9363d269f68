package app.chat2

/**
 * What identifies an item of a chat screen or chat list.
 */
open class ItemInfo(val id: String)
