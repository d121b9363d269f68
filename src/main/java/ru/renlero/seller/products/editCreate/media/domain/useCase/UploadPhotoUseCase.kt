/*
 * Uploads one photo file through the repository and converts a successful upload into a
 * MediaLoadResult, keeping failures inside the returned Result.
 */
package ru.renlero.seller.products.editCreate.media.domain.useCase

import products.media.mapping.UploadMediaResponseMapper
import java.io.File
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaLoadResult

class UploadPhotoUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val uploadMediaMapper: UploadMediaResponseMapper,
) {
    suspend fun execute(file: File): Result<MediaLoadResult> {
        val response = productEditCreateRepository.uploadPhoto(file)
        // mapCatching passes a failed upload through as-is and also turns any exception thrown by
        // toMediaState into a failure.
        return response.mapCatching { uploadMediaMapper.toMediaState(it) }
    }
}
