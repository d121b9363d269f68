/*
 * Listens for system download-complete broadcasts and runs onComplete only for the download whose
 * id is stored in downloadId. It registers itself with the given context as soon as it is
 * constructed, so its owner has to unregister it.
 */
package ru.renlero.android.messenger.utils.file

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

internal class DownloadCompleteReceiver(context: Context) : BroadcastReceiver() {
    var downloadId: Long? = null
    var onComplete: (() -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent) {
        val action = intent.action
        // Nothing fires until downloadId is set. With downloadId 42, a broadcast carrying id 41 is
        // ignored.
        downloadId?.let {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE == action) {
                if (it == id) {
                    onComplete?.invoke()
                }
            }
        }
    }

    init {
        // The download manager's broadcast comes from outside the app, so the receiver is exported.
        ContextCompat.registerReceiver(context, this, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED)
    }
}
