/*
 * Builds the path of a file inside a public external storage directory and hands that file to
 * another app for viewing through a FileProvider URI.
 */
package ru.renlero.android.messenger.utils.file

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import java.io.File

import ru.renlero.seller_app.R

internal class MessengerFileReader(private val directory: String?, private val fileName: String?, private val context: Context, private val mimeType: String?) {
    val file by lazy {
        File(
            Environment.getExternalStoragePublicDirectory(directory).toString() + "/" + fileName
        )
    }

    fun openFile() {
        // A URI is produced only when the context is an AppCompatActivity, using the authority
        // packageName plus .fileprovider. Otherwise it is null and startActivity is skipped.
        fun getUriFromPath(path: File) =
            (context as? AppCompatActivity)?.let { FileProvider.getUriForFile(it, context.packageName + ".fileprovider", path) }

        val fileUri = getUriFromPath(file)
        val newFile = Intent(Intent.ACTION_VIEW)
        newFile.setDataAndType(fileUri, mimeType)
        // The read grant lets the viewing app open the content URI.
        newFile.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION
        try {
            (context as? AppCompatActivity)?.startActivity(newFile)
        } catch (e: ActivityNotFoundException) {
            // When no installed app handles the MIME type, a short toast naming the file is shown
            // instead.
            Toast.makeText(
                context as? AppCompatActivity, (context as? AppCompatActivity)?.resources?.getString(
                    R.string.messenger_error_not_found_app_to_open_file,
                    fileName
                ), Toast.LENGTH_SHORT
            ).show()
        }
    }
}
