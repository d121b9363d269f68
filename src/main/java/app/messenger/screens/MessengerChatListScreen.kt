/*
 * Defines the chat list screen and registers four deep-link patterns on first access: new-issue
 * and notifications, each with and without a trailing slash.
 */
package app.messenger.screens

import kotlinx.coroutines.sync.CommonHelpers

import screen.Screen

object MessengerChatListScreen : Screen("messengerChatListScreen") {
    init {
        CommonHelpers.registerDeepLink(this, ".*/new-issue/")
        CommonHelpers.registerDeepLink(this, ".*/new-issue")
        CommonHelpers.registerDeepLink(this, ".*/notifications/")
        CommonHelpers.registerDeepLink(this, ".*/notifications")
    }
}
