/*
 * Names the chats navigation graph by a fixed string.
 */
package app.navigation.routes

import navigation.base.NamedScreen

object ChatsGraph : NamedScreen("chatsGraph")
