package androidx.camera.core

import android.view.View
import ru.renlero.android.messenger.framework.presentation.chatlist.ChatListViewDelegate

/**
 * Runs once the chat list's new rows are committed: the list shows unless its first page is still
 * loading ([background]).
 */
class ChatListCommitCallback(private val viewDelegate: ChatListViewDelegate, private val background: Boolean) : Runnable {
    override fun run() {
        viewDelegate.binding.chatListRv.visibility = if (background) View.INVISIBLE else View.VISIBLE
    }
}
