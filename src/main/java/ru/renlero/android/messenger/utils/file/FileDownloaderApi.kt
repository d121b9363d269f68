/*
 * Opens a file from shared external storage, downloading it first through the system
 * DownloadManager when it is missing. The constructor copies name, MIME type and directory from
 * FileDownloaderParams into a MessengerFileReader, so configure must run before construction; the
 * request itself is read only when a download starts. requestDownload ties receiver unregistration
 * to the fragment's destruction, checks storage permission on older Android versions and then
 * calls downloadOrOpenFile. The completed flag blocks a second enqueue until the receiver reports
 * the pending download finished, and then the file is opened.
 */
package ru.renlero.android.messenger.utils.file

import android.Manifest
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import androidx.fragment.app.Fragment

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.launcher.ResultLauncherFactory

internal class FileDownloaderApi(val downloadOrOpen: FileDownloaderParams) {

    /**
     * True means no download is pending. It is cleared on enqueue and set again by the completion
     * callback.
     */
    private var completed = true
    private val receiver = DownloadCompleteReceiver(downloadOrOpen.context)
    private val fileReader =
        MessengerFileReader(
            downloadOrOpen.directoryType,
            downloadOrOpen.fileName,
            downloadOrOpen.context,
            downloadOrOpen.mimeType,
        )

    init {
        receiver.onComplete = {
            completed = true
            fileReader.openFile()
        }
    }

    data class FileDownloaderParams(
        val context: Context,
        var isEnabled: Boolean = false,
        var fileName: String? = null,
        var mimeType: String? = null,
        var request: DownloadManager.Request? = null,
        var directoryType: String? = null,
    ) {
        fun configure(name: String, url: String, mimeType: String) {
            this.mimeType = mimeType
            val shortName =
                if (name.length > 130) name.substring(
                    0, 130
                ) else name
            this.fileName = shortName
            this.request = DownloadManager.Request(Uri.parse(url)).apply {
                setTitle(name)
                setMimeType(mimeType)
            }
        }
    }

    // Method to download and open the file
    private fun downloadOrOpenFile() {
        // Whether the file exists
        if (fileReader.file.exists()) { // Open the file
            fileReader.openFile()
        } else { // If download is not currently in progress, begin downloading the file
            if (completed) {
                // With no request configured, nothing is enqueued and completed stays true.
                downloadOrOpen.request?.let {
                    val downloadManager =
                        downloadOrOpen.context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    receiver.downloadId = downloadManager.enqueue(it)
                    completed = false
                }
            }
        }
    }

    // Method to request downloading
    fun requestDownload(fragment: Fragment, id: String) {
        // The download receiver is released when the screen that asked for the file is destroyed.
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = downloadOrOpen.context.unregisterReceiver(receiver)
        })
        // Below Android 11, writing to shared storage needs WRITE_EXTERNAL_STORAGE. When that
        // permission is missing, only the permission request is launched and nothing is downloaded
        // here.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(
                    fragment.requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) { // If the permission to write files is granted then download the file
                downloadOrOpenFile()
            } else {
                fragment.arguments?.putString("M_FILE_ID_KEY", id)
                (fragment as ResultLauncherFactory).registerResultLauncher<String>("REQUEST_PERMISSION")
                    .launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        } else {
            downloadOrOpenFile()
        }
    }
}
