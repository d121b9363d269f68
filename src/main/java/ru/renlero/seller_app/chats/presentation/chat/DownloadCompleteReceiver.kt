/*
 * Receives DownloadManager completion broadcasts. It removes the finished id from the view model's
 * downloadMessages and replaces that file message with a copy whose isDownloading is false.
 */
package ru.renlero.seller_app.chats.presentation.chat

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ru.renlero.seller_app.chats.presentation.model.FileMessage

class DownloadCompleteReceiver(
    val fragment: ChatFragment
) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // A missing intent or extra gives -1, which skips the lookup; an id absent from
        // downloadMessages gives null, so nothing is replaced.
        val downloadId = intent?.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) ?: -1L
        val messageToUpdate = if (downloadId != -1L) {
            with(fragment.viewModel) {
                (downloadMessages.remove(downloadId) as FileMessage?)?.copy(isDownloading = false)
            }
        } else null
        if (messageToUpdate != null) {
            with(fragment.viewModel) {
                replaceFileMessage(messageToUpdate)
            }
        }
    }
}
