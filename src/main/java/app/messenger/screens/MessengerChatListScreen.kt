package app.messenger.screens

import kotlinx.coroutines.sync.b_2

import screen.Screen

object MessengerChatListScreen : Screen("messengerChatListScreen") {
    init {
        // Each path appears twice, with and without a trailing slash.
        b_2.g(this, ".*/new-issue/")
        b_2.g(this, ".*/new-issue")
        b_2.g(this, ".*/notifications/")
        b_2.g(this, ".*/notifications")
    }
}
