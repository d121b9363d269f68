/*
 * Saves PDF bytes to the public Downloads location and returns a Uri for the saved file, or null
 * when saving fails. buildUri picks the route from
 * ScrollCapabilityProvider.DEFAULT.canScrollVertically(). When that is true, it inserts a
 * MediaStore entry with a Downloads relative path. When it is false, it writes a File in the
 * external public Downloads directory. Any throwable except CancellationException is logged
 * through Analytics and turned into null.
 */
package seller.pdf.export

import analytics.Analytics
import android.content.ContentValues
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import app.events2.ScrollCapabilityProvider
import app.files.FileUriResolver
import app.uri.UriBuilder
import filesharing.FileUriProvider
import java.io.File
import java.util.concurrent.CancellationException
import ru.renlero.seller_app.common.data.repository.ContextHolder

class PdfDownloadSaver(
    private val context: ContextHolder,
    fileUriResolver: FileUriResolver,
) : UriBuilder {

    private val fileUriProvider: FileUriProvider = fileUriResolver

    override fun buildUri(fileName: String, bytes: ByteArray): Uri? {
        return try {
            if (ScrollCapabilityProvider.DEFAULT.canScrollVertically()) {
                saveToMediaStore(fileName, bytes)
            } else {
                saveToExternalStorage(fileName, bytes)
            }
        } catch (ce: CancellationException) {
            // Rethrown so cancellation propagates instead of being logged and reported as a null
            // Uri.
            throw ce
        } catch (e: Throwable) {
            Analytics.instance.logError(
                message = null,
                throwable = e,
            )
            null
        }
    }

    private fun saveToMediaStore(fileName: String, bytes: ByteArray): Uri? {
        // The extension is matched case-insensitively and always written as ".pdf"
        val name = if (fileName.endsWith(".pdf", ignoreCase = true)) fileName.dropLast(4) else fileName
        val values = ContentValues().apply {
            // For "Report.PDF" the stored display name is "Report.pdf".
            put(MediaStore.MediaColumns.DISPLAY_NAME, "$name.pdf")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
        }
        // insert can return null, in which case the method writes nothing and returns null without
        // logging.
        val uri = context.context.contentResolver.insert(
            MediaStore.Files.getContentUri("external"), values
        )
        val stream = uri?.let {
            context.context.contentResolver.openOutputStream(it)
        }
        stream?.use { it.write(bytes) }

        return uri
    }

    private fun saveToExternalStorage(fileName: String, bytes: ByteArray): Uri? {
        val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val name = if (fileName.endsWith(".pdf", ignoreCase = true)) fileName.dropLast(4) else fileName

        var file = File("${folder.path}/$name.pdf")

        var number = 0
        // Adds " (n)" until the name is free: if a.pdf and a (1).pdf exist, the file becomes a
        // (2).pdf.
        while (file.exists()) {
            number++
            file = File("${folder.path}/$name ($number).pdf")
        }

        val stream = file.outputStream()
        stream.use { it.write(bytes) }

        // A toUri failure is logged here and yields null, even though the file has already been
        // written.
        return try {
            fileUriProvider.toUri(file)
        } catch (e: Exception) {
            Analytics.instance.logError(
                message = null,
                throwable = e,
            )
            null
        }
    }
}
