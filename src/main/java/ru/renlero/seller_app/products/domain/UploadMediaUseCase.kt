/*
 * Uploads a file through the repository and, on success, keeps only the returned id in an
 * UploadMediaResult. A failure is passed on unchanged.
 */
package ru.renlero.seller_app.products.domain

import java.io.File
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.MediaMapper
import productmodel.UploadMediaResult

class UploadMediaUseCase(
    private val repository: ProductsRepository,
    private val mapper: MediaMapper
) {

    suspend fun execute(file: File): Result<UploadMediaResult> {
        return repository.uploadMedia(file).map {
            UploadMediaResult(it.id)
        }
    }
}
