/*
 * Uploads a local video file as a multipart form part and wraps the server's name and URL in a
 * Result, so failures reach the caller as a value rather than an exception.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import products.media.mapping.UploadVideoMapper
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.presentation.model.UploadVideoVO

class UploadVideoUseCase(
    private val uploadVideoMapper: UploadVideoMapper,
    private val productEditCreateRepository: ProductEditCreateRepository,
) {
    suspend fun execute(
        file: File,
        name: String?,
    ): Result<UploadVideoVO> {
        // runCatching catches every Throwable, including coroutine cancellation, so a cancelled
        // upload also comes back as a failed Result.
        return runCatching {
            // A given name takes priority over the file's own name. For example, name = null with
            // file movie.mp4 sends movie.mp4 as the part's filename.
            val fileOrName = name ?: file.name
            val mediaType = "video/*".toMediaType()
            val videoRequestBody = file.asRequestBody(mediaType)
            // The form field is named "video".
            val videoMultipartBody = MultipartBody.Part.createFormData("video", fileOrName, videoRequestBody)

            productEditCreateRepository.api.uploadVideo(videoMultipartBody)
                .let { UploadVideoVO(it.name, it.url) }
        }
    }
}
