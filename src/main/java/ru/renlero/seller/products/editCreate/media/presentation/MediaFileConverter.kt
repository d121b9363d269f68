/*
 * Copies the content behind a Uri into a new file under the app cache's EditMedia folder and
 * returns that file, or null. convert takes the name from m_2.f and returns null if that is null.
 * It then picks a free name inside the folder and streams the bytes with a 1 MiB buffer. If m_2.i
 * reports a nonzero value, it calls m_2.o on the file. Any exception is logged to Analytics and
 * turns the result into null.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import android.content.Context
import android.net.Uri
import analytics.Analytics
import java.io.File
import java.io.FileOutputStream
import okhttp3.m_2

class MediaFileConverter(private val context: Context) {

    fun convert(uri: Uri): File? {
        return try {
            m_2.f(context, uri)?.let { displayName ->
                // Keep only the last path segment of the name reported by the provider
                val originalFileName = File(displayName).name
                val externalFilesDir = File(context.cacheDir, "EditMedia")
                if (!externalFilesDir.exists()) {
                    externalFilesDir.mkdirs()
                }
                var file = File(externalFilesDir, originalFileName)
                var attempt = 0
                // Append a counter until the name is free
                while (file.exists() || !isInside(externalFilesDir, file)) {
                    // If a.jpg is taken, the loop tries a.jpg(1), then a.jpg(2); the counter goes
                    // after the extension.
                    file =  File(externalFilesDir, "$originalFileName(${++attempt})")
                }
                val inFile = context.contentResolver.openInputStream(uri)
                inFile.use {
                    FileOutputStream(file).use { outFile ->
                        inFile?.copyTo(outFile, 1024 * 1024)
                    }
                }
                val rotation = m_2.i(file)
                if (rotation != 0f) m_2.o(file)
                file
            }
        } catch (e: Exception) {
            Analytics.instance.logError(null, e)
            null
        }
    }

    /**
     * Compares canonical paths, so a name of .. resolves above the folder and fails here, and the
     * loop then moves on to ..(1).
     */
    private fun isInside(dir: File, file: File): Boolean =
        file.canonicalFile.parentFile == dir.canonicalFile
}
