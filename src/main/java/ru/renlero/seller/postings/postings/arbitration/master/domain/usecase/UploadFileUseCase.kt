/*
 * Uploads a picked file for an attachment. execute first has copyToCache copy the uri's content
 * into a cache subdirectory, and throws IllegalArgumentException when that returns null. It then
 * records the local file name, sends the file as a multipart part and stores the server's reply,
 * keying both results by attachId in the shared postings cache.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import android.net.Uri
import app.postings.PostingsApiHolder
import arbitration.FileUploader
import com.google.android.gms.internal.mlkit_common.AppHelpers
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.File
import java.io.FileOutputStream
import navigation.context.ContextHolder
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.m_2
import ru.renlero.seller.postings.postings.arbitration.master.data.model.UploadedFileDTO
import ru.renlero.seller.postings.postings.common.data.PostingsCache

class UploadFileUseCase (
    private val repository: PostingsApiHolder,
    private val cache: PostingsCache,
    private val fileMapper: FileUploader,
    private val converter: ContextHolder
) {

    @Throws
    suspend fun execute(attachId: String, mediaType: MediaType?, fileUri: Uri) {
        val file = copyToCache(fileUri)
        if (file != null) {
            val fileName = file.name
            // Drops the "(n)" suffix added to avoid clashes with existing cached files
            val tempFileName = Regex("(.*)(\\(.+\\))$").replace(file.name, "$1")
            // This runs before the upload, so if sendFile throws, valuesByKey keeps the name while
            // uploadedFiles gets no entry.
            saveFileToCache(attachId, fileName)
            val fileBody = file.asRequestBody(mediaType)
            val part = MultipartBody.Part.createFormData("file", tempFileName, fileBody)
            val response = repository.api.sendFile(part)
            val uploaded = UploadedFileDTO(response.mime, response.fileName, response.uri)
            cache.uploadedFiles[attachId] = uploaded
        } else {
            throw IllegalArgumentException()
        }
    }

    // Copies the content behind the uri into the cache directory under a free name; null on any failure
    private fun copyToCache(uri: Uri): File? {
        val context = converter.context
        return try {
            val name = m_2.f(context, uri)
            if (name != null) {
                val directory = File(context.cacheDir, "cache_downloaded_media")
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                var target = File(directory, name)
                var index = 0
                // Appends the first free counter: if "a.pdf" and "a.pdf(1)" exist, the file
                // becomes "a.pdf(2)".
                while (target.exists()) {
                    index++
                    target = File(directory, "$name($index)")
                }
                // A name such as "../x" resolves outside the directory; this throw is caught below
                // and turns into null.
                if (!isInsideDirectory(directory, target)) {
                    throw IllegalArgumentException()
                }
                val input = context.contentResolver.openInputStream(uri)
                input.use {
                    val output = SentryFileOutputStream.Factory.create(FileOutputStream(target), target)
                    output.use {
                        // openInputStream may return null, in which case the copy is skipped and
                        // an empty target file is left in place.
                        if (input != null) {
                            AppHelpers.copy(input, output, 1048576)
                        }
                    }
                }
                if (m_2.i(target) != 0.0f) {
                    m_2.o(target)
                }
                target
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun isInsideDirectory(directory: File, target: File): Boolean {
        // Canonical paths resolve ".." and symlinks, and the trailing separator keeps a sibling
        // such as "cache_downloaded_media2" from matching as a prefix.
        val basePath = directory.canonicalPath + File.separator
        return target.canonicalPath.startsWith(basePath)
    }

    private fun saveFileToCache(attachId: String, fileName: String) {
        cache.valuesByKey[attachId] = fileName
    }

}
